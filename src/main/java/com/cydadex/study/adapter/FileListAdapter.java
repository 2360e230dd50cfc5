/*
 * A raw ListBaseAdapter with constant view-type codes for group and child rows. It keeps the
 * parent's view-type count, returns a child-row layout from newView, and fills nothing in
 * bindView.
 */
package com.cydadex.study.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.study.R;

public class FileListAdapter extends ListBaseAdapter {

    /**
     * The view-type codes are 0 for group rows and 1 for child rows.
     */
    public interface OnViewTypeInterface {
        public static final int ITEM_GROUP_VIEW = 0;
        public static final int ITEM_CHILD_VIEW = 1;
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {

        LayoutInflater.from(parent.getContext()).inflate(R.layout.study_file_group_list_item,null,false);

        return LayoutInflater.from(parent.getContext()).inflate(R.layout.study_file_child_list_item,null,false);
    }

    @Override
    protected void bindView(View view, int position, Object o) {
    }
}
