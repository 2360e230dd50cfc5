/*
 * Shows the files of one resource in a list. The resource id from the intent goes to a
 * FileListViewModel built in initViews, and the activity hands that view model the same
 * FileListAdapter it attaches to the list view, so data the view model loads appears in that list.
 * onInit then starts loading through init.
 */
package com.cydadex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.study.R;
import com.cydadex.study.adapter.FileListAdapter;
import com.cydadex.study.viewmodel.FileListViewModel;

public class FileListActivity extends MTitleBaseActivity<FileListViewModel, ActivityListBinding> {



    /**
     * Passes only the resource id, as "key1".
     */
    public static void start(Activity activity, String resourceId) {
        Intent intent = new Intent();
        intent.setClass(activity, FileListActivity.class);
        intent.putExtra("key1", resourceId);
        activity.startActivity(intent);
    }

    @Override
    public void onInit(Intent savedInstanceState) {
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initViews() {
        setToolbarBackgroundColor(R.color.blue_actionbar);
        setViewModel(new FileListViewModel(getIntent().getStringExtra("key1")));
        FileListAdapter adapter = new FileListAdapter();
        getBinding().mListView.setAdapter(adapter);
        ((FileListViewModel)getViewModel()).adapter = adapter;
    }

    @Override
    protected void setListener() {
        getBinding().mListView.setOnItemClickListener(onItemClickListener);
    }


    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };


}
