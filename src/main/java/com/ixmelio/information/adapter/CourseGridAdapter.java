/*
 * Shows courses in a grid from CourseItem entries, each cell holding the course name and its
 * picture. newView inflates the grid item layout through the base adapter. bindView takes the
 * binding for that view, sets both fields and flushes pending bindings at once.
 */
package com.ixmelio.information.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.study.entity.CourseItem;
import com.ixmelio.information.R;
import com.ixmelio.information.databinding.CourseGridItemBinding;

/**
 * 课程列表item
 */
public class CourseGridAdapter extends ListBaseAdapter<CourseItem> {
    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        CourseGridItemBinding binding = inflate(parent.getContext(), R.layout.course_grid_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View convertView, int position, CourseItem item) {
        CourseGridItemBinding binding = DataBindingUtil.bind(convertView);
        binding.textName.setText(item.getCourseName());
        ImageLoader.displayImage(binding.imagePic,item.getImgUrl());
        binding.executePendingBindings();
    }
}
