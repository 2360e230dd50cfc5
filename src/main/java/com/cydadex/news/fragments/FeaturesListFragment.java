/*
 * Shows a plain list backed by FeaturesListViewModel and FeaturesTextListAdapter, created with a
 * url argument stored under key1. initViews builds the view model and puts the adapter straight
 * into the view model's public adapter field. setListener only attaches a row click listener. This
 * fragment does not override onInit and sets up no refresh or load-more handling.
 */
package com.cydadex.news.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cydadex.library.R;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.news.adapter.FeaturesTextListAdapter;
import com.cydadex.news.viewmodel.FeaturesListViewModel;

/**
 * 专题列表
 */
public class FeaturesListFragment extends BaseFragment<FeaturesListViewModel, ActivityListBinding> {
    public static FeaturesListFragment getNewFragment(String url) {
        // The url is kept in the arguments bundle under key1, so it survives when the system
        // recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("key1", url);
        FeaturesListFragment mF = new FeaturesListFragment();
        mF.setArguments(bundle);
        return mF;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void initViews() {
        setViewModel(new FeaturesListViewModel());
        FeaturesTextListAdapter adapter = new FeaturesTextListAdapter();
        getBinding().mListView.setAdapter(adapter);
        getViewModel().adapter = adapter;
    }

    @Override
    public void setListener() {
        getBinding().mListView.setOnItemClickListener(onItemClickListener);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    };
}
