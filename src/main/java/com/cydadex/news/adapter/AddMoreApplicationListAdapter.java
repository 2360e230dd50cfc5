/*
 * Lists groups of workbench applications: each row shows the group name and a grid of its
 * applications through a fresh AddMoreApplicationMenuAdapter. A Manage label is shown only on the
 * managed group. Tapping it flips one adapter-wide edit flag and rebinds every row, so every grid
 * redraws in or out of edit mode.
 */
package com.cydadex.news.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsAddMoreApplicationListItemBinding;
import com.cydadex.news.entity.WorkbenchApplication;

public class AddMoreApplicationListAdapter
        extends ListBaseAdapter<WorkbenchApplication> {

    /**
     * A single flag for the whole list, not per row; it is passed to each grid adapter on bind.
     */
    private boolean isEdit = false;

    @Override
    protected View newView(int position, View view, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout
                .news_add_more_application_list_item, null, false);
    }


    @Override
    protected void bindView(View view, int position, WorkbenchApplication item) {
        NewsAddMoreApplicationListItemBinding _NewsAddMoreApplicationListItemBinding =
                DataBindingUtil.bind(view);
        _NewsAddMoreApplicationListItemBinding.textName.setText(item.getWorkbenchApplicationName());
        // Only the group flagged as managed shows the Manage label, so only that row can toggle
        // edit mode.
        if (item.isManageWorkbenchApplication()) {
            _NewsAddMoreApplicationListItemBinding.textManage.setVisibility(View.VISIBLE);
        } else {
            _NewsAddMoreApplicationListItemBinding.textManage.setVisibility(View.GONE);
        }
        // A new grid adapter is built on each bind, so it always carries the item's current
        // application list and the current edit flag.
        AddMoreApplicationMenuAdapter _AddMoreApplicationMenuAdapter = new AddMoreApplicationMenuAdapter();
        _AddMoreApplicationMenuAdapter.setData(item.getMoreApplications());
        _AddMoreApplicationMenuAdapter.setManageWorkbenchApplication(item.isManageWorkbenchApplication());
        _AddMoreApplicationMenuAdapter.setEdit(isEdit);
        _NewsAddMoreApplicationListItemBinding.mMenuGridView.setAdapter(_AddMoreApplicationMenuAdapter);
        _NewsAddMoreApplicationListItemBinding.textManage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isEdit = !isEdit;
                // The rebind is what carries the new flag into every row's grid.
                notifyDataSetChanged();
            }
        });
        _NewsAddMoreApplicationListItemBinding.executePendingBindings();
    }

}
