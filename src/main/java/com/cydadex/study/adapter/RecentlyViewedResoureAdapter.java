/*
 * Shows recently studied resources. Each row has the name, a progress bar and a percentage taken
 * from the studied period over the resource's total period, and a type label found by matching the
 * record's numeric type against MediaResourseEnum entries.
 */
package com.cydadex.study.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.study.R;
import com.cydadex.study.databinding.StudyRecentlyViewedResoureItemBinding;
import com.cydadex.study.entity.ResourseStudyRecord;
import com.cydadex.study.enums.MediaResourseEnum;

public class RecentlyViewedResoureAdapter extends ListBaseAdapter<ResourseStudyRecord> {
    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {

        return LayoutInflater.from(parent.getContext()).inflate(R.layout.study_recently_viewed_resoure_item,null,false);
    }

    @Override
    protected void bindView(View view, int position, ResourseStudyRecord o) {

        StudyRecentlyViewedResoureItemBinding binding = DataBindingUtil.bind(view);

        binding.textResoureName.setText(o.getName());

        // Progress is period divided by resoursePeriod, e.g. 30 of 120 gives 0.25, a bar of 25 and
        // the text "25.00%". An exception inside the try leaves value at 0 and skips the bar
        // update.
        double value = 0;
        try {
            value = o.getPeriod() / o.getResoursePeriod();
            binding.progress.setProgress((int) (value *100));
        }catch (Exception e){}

        // The "0.00" pattern always prints two decimal places.
        binding.textProgress.setText(StringUtils.doubleToString(value*100, "0.00")+"%");

        // Seven types are checked in order. A type that matches none leaves the label text as it
        // was.
        if(o.getResourceType() == MediaResourseEnum.video.getType()){
            binding.textResoureType.setText(MediaResourseEnum.video.getValue());
        }else if(o.getResourceType() == MediaResourseEnum.e_book.getType()){
            binding.textResoureType.setText(MediaResourseEnum.e_book.getValue());
        }else if(o.getResourceType() == MediaResourseEnum.audio.getType()){
            binding.textResoureType.setText(MediaResourseEnum.audio.getValue());
        }else if(o.getResourceType() == MediaResourseEnum.file.getType()){
            binding.textResoureType.setText(MediaResourseEnum.file.getValue());
        }else if(o.getResourceType() == MediaResourseEnum.hot_special.getType()){
            binding.textResoureType.setText(MediaResourseEnum.hot_special.getValue());
        }else if(o.getResourceType() == MediaResourseEnum.hot_image.getType()){
            binding.textResoureType.setText(MediaResourseEnum.hot_image.getValue());
        }else if(o.getResourceType() == MediaResourseEnum.hot_anim.getType()){
            binding.textResoureType.setText(MediaResourseEnum.hot_anim.getValue());
        }

        binding.executePendingBindings();

    }
}
