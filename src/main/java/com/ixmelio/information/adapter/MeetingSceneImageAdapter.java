/*
 * Shows meeting-scene photos in a list-style adapter: newView inflates the item through the base
 * class's data-binding helper, and bindView passes each string entry, an image address, to
 * ImageLoader for the picture view.
 */
package com.ixmelio.information.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.MeetingSceneImageItemBinding;

/**
*  description :上会场照片adapater
*/

public class MeetingSceneImageAdapter extends ListBaseAdapter<String> {

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        MeetingSceneImageItemBinding binding = inflate(parent.getContext(), R.layout.meeting_scene_image_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View view, int position, String entity) {
        // DataBindingUtil.bind returns the binding already attached to a recycled view, or creates
        // one for a new view.
        MeetingSceneImageItemBinding binding = (MeetingSceneImageItemBinding) DataBindingUtil.bind(view);
        ImageLoader.displayImage( binding.imagePic,entity);  //会议照片图片
        binding.executePendingBindings();
    }

}
