/*
 * Shows each MeetingUser of a list as a row with name and avatar: newView inflates the item layout
 * for a new row, and bindView fills that row through its data binding.
 */
package com.cydadex.meeting.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.meeting.R;
import com.cydadex.meeting.databinding.MeetingInviteSelectUserItemBinding;
import com.cydadex.meeting.entity.MeetingUser;

/**
 * 类说明：选择人员适配器
 */
public class MeetingInviteSelectUserAdapter extends ListBaseAdapter<MeetingUser> {

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        MeetingInviteSelectUserItemBinding binding = inflate(parent.getContext(), R.layout.meeting_invite_select_user_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View view, int position, MeetingUser entity) {
        // DataBindingUtil.bind returns the binding already attached to a row made by newView, so
        // recycled rows are refilled without inflating again.
        MeetingInviteSelectUserItemBinding binding = DataBindingUtil.bind(view);
        binding.textName.setText(entity.getUserName());
        ImageLoader.displayImage(binding.imageAvatar, entity.getHeadImage(), R.mipmap.default_head);
        // Applies the pending changes now instead of on the next frame, so the row is complete
        // before the list measures it.
        binding.executePendingBindings();
    }
}
