/*
 * Binds "my activity" records for a paged list base: newView inflates the item layout without a
 * parent, and bindView attaches data binding to it and fills the record name.
 */
package com.ixmelio.information.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.MyActivityListItemBinding;
import com.ixmelio.information.entity.MyActivityList;

/**
*  description :我的活动列表分页加载 adapter
*/

public class MyActivityListAdapter extends ListBaseAdapter<MyActivityList> {

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.my_activity_list_item, null, false);
    }

    @Override
    protected void bindView(View view, int position, MyActivityList entity) {
        MyActivityListItemBinding binding = (MyActivityListItemBinding) DataBindingUtil.bind(view);
        // The record name is written only when isNoMore is true; in the other case bindView leaves
        // the text view untouched.
        if(entity.isNoMore()){
            binding.textIntroducation.setText(entity.getPaperName());  //记录名称
        }
        binding.executePendingBindings();
    }

}
