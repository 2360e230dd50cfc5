/*
 * Binds media resource entries into file-resource rows. Each row is inflated directly, then bound
 * with data binding to show the name, study hours and view count.
 */
package com.cydadex.study.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.study.R;
import com.cydadex.study.databinding.StudyFileResouresItemBinding;
import com.cydadex.study.entity.MediaResouresList;

/**
 * Description：文件资源
 */
public class FileResouresListAdapter extends ListBaseAdapter<MediaResouresList> {

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.study_file_resoures_item,null,false);
    }

    @Override
    protected void bindView(View view, int position, MediaResouresList o) {
        StudyFileResouresItemBinding binding = DataBindingUtil.bind(view);
        binding.textTitle.setText(o.getName());
        // Values are appended unscaled, e.g. period 2 and count 12 read "2h学时" and "12w人".
        binding.textPeriod.setText(o.getPeriod()+"h学时");
        binding.textPlayerNum.setText(o.getViewCount()+"w人");
        binding.executePendingBindings();
    }
}
