/*
 * Renders one grid of course filter options. The constructor flag chooses whether each cell shows
 * its special type name or its course type name. The cell at mItemPosition gets the selected
 * background and red text, and every other cell gets the unselected style. The selected index is
 * set from outside, and the caller must refresh the adapter before the new style shows.
 */
package com.cydadex.study.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.study.R;
import com.cydadex.study.databinding.StudyCourseFilterGridItemBinding;
import com.cydadex.study.entity.CourseFilterMenu;

/**
 * Description：课程筛选适配器
 */
public class CourseFilterGridAdapter extends ListBaseAdapter<CourseFilterMenu> {

    /**
     * Index of the highlighted cell. The value -1 matches no position, so no cell starts selected.
     */
    private int mItemPosition = -1;
    private boolean isHotRecommend = false;

    public CourseFilterGridAdapter(boolean isHotRecommend) {
        super();
        this.isHotRecommend = isHotRecommend;
    }

    /**
     * This only stores the index, so the caller must follow it with notifyDataSetChanged, as the
     * row click handler in CourseFilterListAdapter does.
     */
    public void setItemPosition(int itemPosition) {
        mItemPosition = itemPosition;
    }

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        StudyCourseFilterGridItemBinding binding = inflate(parent.getContext(), R.layout.study_course_filter_grid_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View view, int position, CourseFilterMenu o) {
        StudyCourseFilterGridItemBinding binding = DataBindingUtil.bind(view);
        if (isHotRecommend) {
            binding.textName.setText(o.getSpecialTypeName());
        } else {
            binding.textName.setText(o.getCourseTypeName());
        }
        // Both branches set the background and the colour, so a recycled cell never keeps the
        // selected look from another position.
        if (mItemPosition == position) {
            binding.textName.setBackgroundResource(R.drawable.app_course_filter_select_bg);
            binding.textName.setTextColor(StringUtils.getColorValue(R.color.text_E03325));
        } else {
            binding.textName.setBackgroundResource(R.drawable.app_course_filter_unselect_bg);
            binding.textName.setTextColor(StringUtils.getColorValue(R.color.text_3E3E3E));
        }
        binding.executePendingBindings();
    }
}
