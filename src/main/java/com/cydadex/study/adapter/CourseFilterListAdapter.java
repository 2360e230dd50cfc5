/*
 * Shows a vertical list of filter categories. Each row's string is its label, and a nested grid
 * shows that category's options. Option lists are appended with addFilterMenus in the same order
 * as the row data, because bindView looks a list up by the row's position. Tapping a grid cell
 * highlights it in that row's grid and reports the option, with its row and cell indices, to the
 * registered OnMenuItemClickListener. The hot-recommend flag is passed to each new grid adapter
 * and picks which name its cells show.
 */
package com.cydadex.study.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.study.R;
import com.cydadex.study.databinding.StudyCourseFilterListItemBinding;
import com.cydadex.study.entity.CourseFilterMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：课程筛选适配器
 */
public class CourseFilterListAdapter extends ListBaseAdapter<String> {

    private OnMenuItemClickListener onMenuItemClickListener;
    private boolean isHotRecommend = false;

    public void setHotRecommend(boolean hotRecommend) {
        isHotRecommend = hotRecommend;
    }

    public CourseFilterListAdapter() {
        onMenuItemClickListener = null;
    }

    public interface OnMenuItemClickListener {
        void onItemClick(CourseFilterMenu str, int parentPosition, int childPosition);
    }


    /**
     * Holds one option list per row, indexed by row position. addFilterMenus must be called once
     * per row and in row order, or get fails for a later row. A null or empty entry gives that row
     * an empty grid.
     */
    private List<List<CourseFilterMenu>> mFilterMenus = new ArrayList<>();

    public void addFilterMenus(List<CourseFilterMenu> filterMenu) {
        mFilterMenus.add(filterMenu);
    }

    private String mSpecialTypeGuid;

    public void setSpecialTypeGuid(String specialTypeGuid) {
        mSpecialTypeGuid = specialTypeGuid;
    }

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        StudyCourseFilterListItemBinding binding = inflate(parent.getContext(), R.layout.study_course_filter_list_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View view, int position, String o) {

        StudyCourseFilterListItemBinding binding = DataBindingUtil.bind(view);
        binding.textName.setText(o);
        // A new grid adapter is built on every bind, so a row's selected cell resets to none
        // whenever the row is bound again.
        final CourseFilterGridAdapter mCourseFilterGridAdapter = new CourseFilterGridAdapter(isHotRecommend);
        final List<CourseFilterMenu> mItemFilterMenus = mFilterMenus.get(position);
        // A null or empty option list leaves this row's grid with no adapter and no click listener.
        binding.mGridView.setAdapter(null);
        binding.mGridView.setOnItemClickListener(null);
        if (mItemFilterMenus != null) {
            if (mItemFilterMenus.size() > 0) {
                mCourseFilterGridAdapter.setData(mItemFilterMenus);
                binding.mGridView.setAdapter(mCourseFilterGridAdapter);
                binding.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
                        // The highlight is stored only in this row's grid adapter, so the
                        // selections in other rows are not changed.
                        mCourseFilterGridAdapter.setItemPosition(childPosition);
                        mCourseFilterGridAdapter.notifyDataSetChanged();
                        final CourseFilterMenu menu = mItemFilterMenus.get(childPosition);
                        if (onMenuItemClickListener != null) {
                            // Reports the row index and the cell index, e.g. the third option in
                            // the second row arrives as (menu, 1, 2).
                            onMenuItemClickListener.onItemClick(menu, position, childPosition);
                        }
                    }
                });
            }
        }
        binding.executePendingBindings();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }
}
