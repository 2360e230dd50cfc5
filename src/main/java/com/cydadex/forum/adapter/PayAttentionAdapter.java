/*
 * Shows users in a RecyclerView with a follow button per row, diffing submitted lists with
 * PayAttentionDiffUtilCallback, which matches rows by user guid and treats a row as changed only
 * when isConcernsName differs. The button's text, selected state and red or grey colour come from
 * the bean. A tap sends the guid, the row's current position and the bean's isConcerns value to
 * the registered PayAttentionAdapterClick.
 */
package com.cydadex.forum.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydadex.forum.R;
import com.cydadex.forum.entity.PayAttentionBean;
import com.cydadex.library.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注适配器
 */
public class PayAttentionAdapter extends ListAdapter<PayAttentionBean, RecyclerView.ViewHolder> {

    /**
     * With no listener set, button taps are ignored.
     */
    private PayAttentionAdapterClick mPayAttentionAdapterClick;

    public PayAttentionAdapter() {
        super(new PayAttentionDiffUtilCallback());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_attention, parent, false);
        return new PayAttentionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int index) {
        if (viewHolder instanceof PayAttentionViewHolder) {
            ((PayAttentionViewHolder) viewHolder).setPayAttentionData(getItem(index), viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void submitList(@Nullable List<PayAttentionBean> list) {
        // The copy makes ListAdapter diff even when the caller resubmits the same list instance
        // after changing it; null submits an empty list and clears every row.
        super.submitList(list == null ? new ArrayList<>() : new ArrayList<>(list));
    }

    public class PayAttentionViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImg;
        TextView nameTxt, orgTxt, attentionTxt;

        public PayAttentionViewHolder(@NonNull View itemView) {
            super(itemView);
            headerImg = itemView.findViewById(R.id.spaceItemImg);
            nameTxt = itemView.findViewById(R.id.spaceItemName);
            orgTxt = itemView.findViewById(R.id.spaceItemOrg);
            attentionTxt = itemView.findViewById(R.id.spaceItemAttention);
        }

        private void setPayAttentionData(PayAttentionBean bean, int position) {
            ImageLoader.displayImage(headerImg, String.valueOf(bean.getHeadImage()), R.mipmap.default_head);


            nameTxt.setText(bean.getUserName());
            orgTxt.setText(bean.getUnitName());
            // Only the value 1 counts as followed; any other value, such as 0 or 2, gives the
            // grey, unselected look.
            boolean isRed = bean.getIsConcerns() == 1 ? true : false;
            // The label comes straight from the bean and must agree with isConcerns; a change to
            // this label is what makes the diff rebind the row.
            attentionTxt.setText(bean.getIsConcernsName());
            attentionTxt.setSelected(isRed);
            if (isRed){
                attentionTxt.setTextColor(itemView.getContext().getResources().getColor(R.color.red));
            }else{
                attentionTxt.setTextColor(itemView.getContext().getResources().getColor(R.color.color_777777));

            }
            attentionTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is the item bound last, so the isConcerns sent is the state currently
                    // shown, before any toggle.
                    if (mPayAttentionAdapterClick != null) {
                        // The row's current position: after a search the row may have moved without a rebind.
                        mPayAttentionAdapterClick.payAttentionClick(bean.getUserGuid(), getAdapterPosition(), bean.getIsConcerns());
                    }
                }
            });

        }
    }

    public void setPayAttentionAdapterClick(PayAttentionAdapterClick payAttentionAdapterClick) {
        mPayAttentionAdapterClick = payAttentionAdapterClick;
    }

    /**
     * position is -1 (NO_POSITION) when the row was removed before the tap was handled.
     */
    public interface PayAttentionAdapterClick {
        void payAttentionClick(String userGuid,int position, int isConcerns);
    }
}
