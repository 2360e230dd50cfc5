/*
 * Shows forum comments, filling each row with avatar, user name, comment text and the creation
 * time cut to its first space-separated part.
 */
package com.cydadex.forum.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.forum.R;
import com.cydadex.forum.databinding.ForumCommentListItemBinding;
import com.cydadex.forum.entity.ForumCommentList;
import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;

/**
 * 论坛评论列表 适配器
 */
public class ForumCommentListAdapter extends ListBaseAdapter<ForumCommentList> {

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        // Inflated with a null parent, so the layout_* attributes on the row's root in XML are not
        // applied.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.forum_comment_list_item, null, false);
        return contentView;
    }

    @Override
    protected void bindView(View contentView, int position, ForumCommentList entity) {
        ForumCommentListItemBinding binding = DataBindingUtil.bind(contentView);
        ImageLoader.displayImage(binding.imageAvatar, entity.getHeadImage(), R.mipmap.default_head);
        binding.textName.setText(entity.getUserName());
        binding.textContent.setText(entity.getCommentText());
        // Keeps the text before the first space, so a "date time" value shows only its date; a
        // value without a space is shown whole.
        String createTime = entity.getCreateTime().split(" ")[0];
        binding.textTime.setText(createTime);

        binding.executePendingBindings();
    }
}
