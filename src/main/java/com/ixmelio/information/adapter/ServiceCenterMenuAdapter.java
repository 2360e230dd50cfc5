/*
 * Renders service menu tiles for a grid. Each GridMenu supplies a title, an icon resource, an
 * optional hint and an unread count. bindView switches the hint and badge views on or off from
 * those values.
 */
package com.ixmelio.information.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.entity.GridMenu;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ServiceCenterMenuItemBinding;

/**
*  description :服务类型grview adapter
*/

public class ServiceCenterMenuAdapter extends ListBaseAdapter<GridMenu> {

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        ServiceCenterMenuItemBinding binding = inflate(parent.getContext(), R.layout.service_center_menu_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View view, int position, GridMenu entity) {
        ServiceCenterMenuItemBinding binding = (ServiceCenterMenuItemBinding) DataBindingUtil.bind(view);
        binding.textTitle.setText(entity.getTitle());//服务内容标题
        binding.imageIcon.setImageResource(entity.getResId());//服务内容 图标
        // Both branches set visibility because grid cells are recycled, so a tile without a hint
        // must hide a hint shown for an earlier item.
        if(entity.isShowHint()){        //是否显示提示
            binding.textHint.setText(entity.getHint());
            binding.textHint.setVisibility(View.VISIBLE);
        }else{
            binding.textHint.setVisibility(View.GONE);
        }
        // A count of zero or below hides the badge: for example 3 shows "3", while 0 or -1 hides
        // it.
        if(entity.getUnreadNum() > 0){      //是否显示未读消息数
            binding.textUnreadNum.setText(entity.getUnreadNum()+"");
            binding.textUnreadNum.setVisibility(View.VISIBLE);
        }else{
            binding.textUnreadNum.setVisibility(View.GONE);
        }
        binding.executePendingBindings();
    }

}
