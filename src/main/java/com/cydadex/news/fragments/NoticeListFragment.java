/*
 * Shows a list driven by NoticeListViewModel and NoticeListAdapter, created with a url argument
 * stored under key1. initViews builds the view model and puts the adapter in its public adapter
 * field, onInit calls init on it, and setListener attaches no listeners.
 */
package com.cydadex.news.fragments;

import android.os.Bundle;

import com.cydadex.library.R;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.news.adapter.NoticeListAdapter;
import com.cydadex.news.viewmodel.NoticeListViewModel;

public class NoticeListFragment extends BaseFragment<NoticeListViewModel,ActivityListBinding> {

    public static NoticeListFragment getNewFragment(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("key1", url);
        NoticeListFragment mF = new NoticeListFragment();
        mF.setArguments(bundle);
        return mF;
    }

    @Override
    public void onInit() {
        // Relies on initViews having set the view model first.
        getViewModel().init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initViews() {
        setViewModel(new NoticeListViewModel());
        NoticeListAdapter adapter = new NoticeListAdapter();
        getBinding().mListView.setAdapter(adapter);
        getViewModel().adapter = adapter;
    }

    @Override
    public void setListener() {

    }
}
