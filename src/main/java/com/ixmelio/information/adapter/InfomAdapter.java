/*
 * Lists notification entities as full-width rows showing an unread marker, title, shortened
 * creation time and content, and reports row taps to the base adapter's item click listener.
 * onCreateViewHolder inflates the item, sets its width to the screen width and stores the binding
 * on the holder. onBindViewHolder reads that binding back and fills it from mData.
 */
package com.ixmelio.information.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.BaseAdapter;
import com.cydadex.library.adapter.ViewHolder;
import com.cydadex.library.utils.AndroidDevices;
import com.cydadex.library.utils.ViewUtils;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ItemInfomBinding;
import com.ixmelio.information.entity.NotifiEntity;

public class InfomAdapter extends BaseAdapter<NotifiEntity> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemInfomBinding binding = ((ItemInfomBinding) inflate(parent.getContext(), R.layout.item_infom));
        ViewUtils.setWidth(binding.linearItem, AndroidDevices.getScreenWidth(parent.getContext()));
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ItemInfomBinding binding = (ItemInfomBinding) holder.getBinding();
        final NotifiEntity notifiEntity = mData.get(position);
        // Only an isread value of exactly 1 hides the unread marker; any other value shows it.
        binding.textUnread.setVisibility(notifiEntity.getIsread() == 1 ? View.GONE : View.VISIBLE);
        binding.tvInfotitle.setText(notifiEntity.getPm_title());
        // Drops the last three characters of the creation time, so a 19-character value keeps its
        // first 16. A value shorter than three characters makes substring throw.
        String commitTime = notifiEntity.getPm_createTime().substring(0, notifiEntity.getPm_createTime().length() - 3);
        binding.tvInfodate.setText(commitTime);
        binding.tvInfocon.setText(notifiEntity.getPm_content());
        binding.linearItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the position and entity captured at this bind, and is
                // looked up at click time, so it may be set later.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position, notifiEntity);
                }
            }
        });
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
