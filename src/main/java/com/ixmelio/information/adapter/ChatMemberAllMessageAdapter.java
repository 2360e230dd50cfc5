/*
 * Lists a member's chat messages with avatar, name, a date-only creation date and a short content
 * line. It reuses the chat history item layout but has no search highlighting. Non-text messages
 * show a fixed bracketed label instead of their content.
 */
package com.ixmelio.information.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.DateUtils;
import com.braberia.im.entity.HubMessage;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ChatHistoryMessageItemBinding;

/**
 * 聊天记录Adapter
 */
public class ChatMemberAllMessageAdapter extends ListBaseAdapter<HubMessage> {


    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        ChatHistoryMessageItemBinding binding = inflate(parent.getContext(), R.layout.chat_history_message_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View convertView, int position, HubMessage item) {
        ChatHistoryMessageItemBinding binding = DataBindingUtil.bind(convertView);
        ImageLoader.displayImage(binding.imageHead, item.getHeadImage(), R.mipmap.default_head);
        binding.textName.setText(item.getUserName());
        // Turns the "yyyy-MM-dd HH:mm:ss" creation time into the date-only "yyyy年MM月dd日" form, the
        // same conversion the history adapter uses.
        String date = DateUtils.fromDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日");
        binding.textDate.setText(date);
        String content = item.getContent();
        // Only text messages show their content. Voice, image and attachment messages show a
        // bracketed label, and attachments are labelled as video. Any other content type shows no
        // text.
        if (item.getContentType() == HubMessage.MessageContentType.Text.getType()) {
            binding.textContent.setText(content);
        } else if (item.getContentType() == HubMessage.MessageContentType.Voice.getType()) {
            binding.textContent.setText("[语音]");
        } else if (item.getContentType() == HubMessage.MessageContentType.Image.getType()) {
            binding.textContent.setText("[图片]");
        } else if (item.getContentType() == HubMessage.MessageContentType.Attachment.getType()) {
            binding.textContent.setText("[视频]");
        } else {
            // Setting an empty string, rather than skipping the call, overwrites any text the
            // bound view held from an earlier item.
            binding.textContent.setText("");
        }
        // Applies pending binding changes at once, so the row is drawn with the new values in this
        // pass rather than on a later frame.
        binding.executePendingBindings();
    }

}
