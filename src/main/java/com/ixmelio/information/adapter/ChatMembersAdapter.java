/*
 * Lists chat group members from MeetingUser items, each row showing the user's name and avatar.
 * newView inflates the member item layout through the base adapter's inflate helper. bindView then
 * takes the binding for that view and fills it, passing the default head mipmap as the avatar's
 * fallback image.
 */
package com.ixmelio.information.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.meeting.entity.MeetingUser;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ChatMembersItemBinding;

/**
 * 群聊人列表
 */
public class ChatMembersAdapter extends ListBaseAdapter<MeetingUser> {
    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        ChatMembersItemBinding binding = inflate(parent.getContext(), R.layout.chat_members_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View convertView, int position, MeetingUser item) {
        ChatMembersItemBinding binding = DataBindingUtil.bind(convertView);
        binding.textName.setText(item.getUserName());
        ImageLoader.displayImage(binding.imageAvatar, item.getHeadImage(), R.mipmap.default_head);
        binding.executePendingBindings();
    }

}
