/*
 * Binds course items into list rows. Each row shows a cover, name, view count, study hours, a top
 * marker and a study-state icon chosen from the status text.
 */
package com.cydadex.study.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.study.R;
import com.cydadex.study.activity.CourseTabActivity;
import com.cydadex.study.databinding.StudyCourseListItemBinding;
import com.cydadex.study.entity.CourseItem;

public class CourseListAdapter extends ListBaseAdapter<CourseItem> {

    private CourseTabActivity.CourseType mCourseType;

    public CourseListAdapter(CourseTabActivity.CourseType type) {
        mCourseType = type;
    }

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        StudyCourseListItemBinding binding = inflate(parent.getContext(), R.layout.study_course_list_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View view, int position, CourseItem courseItem) {

        StudyCourseListItemBinding binding = DataBindingUtil.bind(view);

        ImageLoader.displayImage(binding.imagePic, courseItem.getImgUrl());
        binding.textTitle.setText(courseItem.getCourseName());
        // Appending "" turns the numeric count into its text, e.g. 120 becomes "120".
        binding.textPlayNum.setText(courseItem.getViewCount() + "");
        binding.textPeriod.setText(courseItem.getPeriod() + "学时");
        // GONE rather than INVISIBLE, so rows that are not top take no space for the marker.
        // Setting the visibility in both cases also resets recycled rows.
        binding.textTop.setVisibility(courseItem.isTop() ? View.VISIBLE : View.GONE);
        // The status text picks the icon: "未学习" shows not-started, "学习中" shows in-progress, and
        // any other text shows completed. A null status throws at equals.
        if (courseItem.getStudyStatusDesc().equals("未学习")) {
            binding.textStateIcon.setImageResource(R.mipmap.study_icon_no_study);
        } else if (courseItem.getStudyStatusDesc().equals("学习中")) {
            binding.textStateIcon.setImageResource(R.mipmap.study_icon_study_progress);
        } else {
            binding.textStateIcon.setImageResource(R.mipmap.study_icon_study_complete);
        }

        binding.executePendingBindings();
    }
}
