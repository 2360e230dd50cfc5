/*
 * Shows the users the current user follows in a RecyclerView, diffing each submitted list with
 * MyPayAttentionDiffUtilCallback so only changed rows rebind. Each row shows avatar, name,
 * organisation and a grey "取消关注" button. A tap on the button sends the followed user's guid, the
 * row's current position and the record id to the registered PayAttentionAdapterClick; any change
 * to the rows comes from the next submitList.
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
import com.cydadex.forum.entity.MyPayAtttentionBean;
import com.cydadex.library.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyPayAttentionAdapter extends ListAdapter<MyPayAtttentionBean, RecyclerView.ViewHolder> {

    /**
     * Optional; when none is set, button taps do nothing.
     */
    private PayAttentionAdapterClick mPayAttentionAdapterClick;

    public MyPayAttentionAdapter() {
        super(new MyPayAttentionDiffUtilCallback());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pay_attention, parent, false);
        return new PayAttentionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Binds the item at the position parameter; the row's adapter position is passed along.
        if (holder instanceof PayAttentionViewHolder) {
            ((PayAttentionViewHolder) holder).setPayAttentionData(getItem(position),
                    holder.getAdapterPosition());
        }
    }

    @Override
    public void submitList(@Nullable List<MyPayAtttentionBean> list) {
        // ListAdapter ignores a list that is the same instance as the one it holds, so copying
        // lets a caller change and resubmit its own list and still get a diff; null submits an
        // empty list, which clears all rows.
        super.submitList(list == null ? new ArrayList<>() : new ArrayList<>(list));
    }

    /**
     * Looks up the row's views once when the holder is made, so each bind only sets values.
     */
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

        private void setPayAttentionData(MyPayAtttentionBean bean, int position) {
            ImageLoader.displayImage(headerImg, String.valueOf(bean.getHeadImage()),
                    R.mipmap.default_head);
            nameTxt.setText(bean.getConcernsUserName());
            orgTxt.setText(bean.getUnitName());
            // Every row is a followed user, so the button is reset to the unselected grey state on
            // every bind, overriding anything left from a recycled row.
            attentionTxt.setSelected(false);
            attentionTxt.setText("取消关注");
            attentionTxt.setTextColor(itemView.getContext().getResources().getColor(R.color.color_777777));
            attentionTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the user guid and record id together with the row's current position
                    // (after an unfollow the rows below move up without a rebind).
                    if (mPayAttentionAdapterClick != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row was
                        // removed before the tap was handled, so the receiver can get -1.
                        mPayAttentionAdapterClick.payAttentionClick(bean.getUserGuid(),
                                getAdapterPosition(), bean.getId());
                    }
                }
            });

        }
    }

    public void setPayAttentionAdapterClick(PayAttentionAdapterClick payAttentionAdapterClick) {
        mPayAttentionAdapterClick = payAttentionAdapterClick;
    }

    /**
     * position is the adapter position at tap time and id is the bean's record id.
     */
    public interface PayAttentionAdapterClick {
        void payAttentionClick(String userGuid, int position, String id);
    }
}
