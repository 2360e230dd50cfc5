/*
 * Shows image or video messages as one picture each, picking the picture URL by the type string
 * given at construction.
 */
package com.ixmelio.information.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.braberia.im.entity.HubMessage;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.ChatImageVideoMessageItemBinding;

/**
 * 附件
 */
public class ChatImageOrVideoMessageAdapter extends ListBaseAdapter<HubMessage> {

    private String type;

    /**
     * type must not be null, since bindView calls equals on it. "2" selects the message's signed
     * object URL, and any other value selects the video cover URL.
     */
    public ChatImageOrVideoMessageAdapter(String type) {
        this.type = type;
    }

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        ChatImageVideoMessageItemBinding binding = inflate(parent.getContext(), R.layout.chat_image_video_message_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View convertView, int position, HubMessage item) {
        ChatImageVideoMessageItemBinding binding = DataBindingUtil.bind(convertView);
        if (type.equals("2")) {//图片
            ImageLoader.displayImage(binding.imagePic,item.getObjectSignedUrl());
        } else {
            // Non-image rows load the video's cover picture, not the video itself.
            ImageLoader.displayImage(binding.imagePic, item.getVoidCoverPictureSignedUrl());
        }
        binding.executePendingBindings();
    }

}
