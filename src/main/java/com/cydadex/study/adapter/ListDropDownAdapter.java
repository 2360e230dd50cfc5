/*
 * Single-column drop-down of course filter options. The checked row gets red text and a trailing
 * check icon, and every other row gets dark text and no icon. setCheckItem moves the check and
 * redraws the list at once.
 */
package com.cydadex.study.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.study.R;
import com.cydadex.study.databinding.StudyDropDownListItemBinding;
import com.cydadex.study.entity.CourseFilterMenu;

/**
 * Description：课程筛选单列适配器
 */
public class ListDropDownAdapter extends ListBaseAdapter<CourseFilterMenu> {

    /**
     * Starts at 10000, so no row matches until setCheckItem is called, as long as the list has no
     * more than 10000 entries.
     */
    private int checkItemPosition = 10000;

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        StudyDropDownListItemBinding binding = inflate(parent.getContext(), R.layout.study_drop_down_list_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View view, int position, CourseFilterMenu o) {
        StudyDropDownListItemBinding binding = DataBindingUtil.bind(view);
        binding.textName.setText(o.getCourseTypeName());
        if (checkItemPosition == position) {
            binding.textName.setTextColor(StringUtils.getColorValue(R.color.text_FF3C3D));
            // Sets only the right-side drawable, and a 0 in the other slots means no drawable. The
            // else branch clears the icon, so recycled rows do not keep it.
            binding.textName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_drop_down_menu_select, 0);
        } else {
            binding.textName.setTextColor(StringUtils.getColorValue(R.color.text_1A1A1A));
            binding.textName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
