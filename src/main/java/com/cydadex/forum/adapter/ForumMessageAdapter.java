/*
 * Shows message replies as rows of comment text, sender name, the date part of the creation time
 * and avatar, using the comment entity type.
 */
package com.cydadex.forum.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.forum.R;
import com.cydadex.forum.databinding.ForumMessageListBinding;
import com.cydadex.forum.entity.ForumCommentList;
import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;

/**
 * 消息回复列表 适配器
 */
public class ForumMessageAdapter extends ListBaseAdapter<ForumCommentList> {

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        // Inflated with a null parent, so the root's layout_* attributes from XML are not applied.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.forum_message_list, null, false);
        return contentView;
    }

    @Override
    protected void bindView(View contentView, int position, ForumCommentList entity) {
        ForumMessageListBinding binding = DataBindingUtil.bind(contentView);
        binding.textMessageContent.setText(entity.getCommentText());
        binding.textName.setText(entity.getUserName());
        // Keeps everything before the first space; a time string without a space is shown whole.
        String createTime = entity.getCreateTime().split(" ")[0];
        binding.textTime.setText(createTime);
        ImageLoader.displayImage(binding.imageAvatar, entity.getHeadImage(), R.mipmap.default_head);

        binding.executePendingBindings();
    }
}
