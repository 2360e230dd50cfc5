/*
 * Adapts WorkbenchApplication items for ListBaseAdapter, overriding its view creation and binding
 * hooks without filling any row content.
 */
package com.ixmelio.information.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.news.entity.WorkbenchApplication;

/**
 * 首页功能
 */
public class HomeApplicationAdapter extends ListBaseAdapter<WorkbenchApplication> {

    @Override
    protected void bindView(View convertView, int position, WorkbenchApplication item) {
    }

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
