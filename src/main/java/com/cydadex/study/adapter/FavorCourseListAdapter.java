/*
 * Binds favourite-course entries into rows that show the cover image, the course name and a
 * formatted creation time.
 */
package com.cydadex.study.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.study.R;
import com.cydadex.study.databinding.StudyFavorCourseItemBinding;
import com.cydadex.study.entity.FavorCourse;

/**
 * Description：我收藏的课程
 */
public class FavorCourseListAdapter extends ListBaseAdapter<FavorCourse> {

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        StudyFavorCourseItemBinding binding = inflate(parent.getContext(), R.layout.study_favor_course_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View view, int position, FavorCourse courseItem) {

        StudyFavorCourseItemBinding binding = DataBindingUtil.bind(view);

        ImageLoader.displayImage(binding.ivNewspic, courseItem.getImgUrl());
        binding.textTitle.setText(courseItem.getCourseName());
        // textTime is set empty, and the creation time, formatted by DateUtils.getFormatTime4,
        // goes into textOrganization.
        binding.textTime.setText("");
        binding.textOrganization.setText(DateUtils.getFormatTime4(courseItem.getCreateTime()));

        binding.executePendingBindings();
    }
}
