/*
 * Fills audio resource rows: newView inflates a fresh row layout, and bindView attaches a data
 * binding to it and fills the title, brief, study hours, view count and cover image.
 */
package com.cydadex.study.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.study.R;
import com.cydadex.study.databinding.StudyAudioResouresItemBinding;
import com.cydadex.study.entity.MediaResouresList;

/**
 * Description：语音
 */
public class AudioResouresListAdapter extends ListBaseAdapter<MediaResouresList> {

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        // The layout is inflated with no parent, so the layout parameters of its root are not
        // built against the list here.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.study_audio_resoures_item,null,false);
    }

    @Override
    protected void bindView(View view, int position, MediaResouresList o) {
        StudyAudioResouresItemBinding binding = DataBindingUtil.bind(view);
        binding.textTitle.setText(o.getName());
        binding.textIntroducation.setText(o.getBrief());
        // Numbers are appended unscaled, e.g. period 2 reads "2h学时" and view count 3 reads "3w人".
        binding.textPeriod.setText(o.getPeriod()+"h学时");
        binding.textPlayerNum.setText(o.getViewCount()+"w人");
        ImageLoader.displayImage(binding.imagePic,o.getCoverUrl());
        binding.executePendingBindings();
    }
}
