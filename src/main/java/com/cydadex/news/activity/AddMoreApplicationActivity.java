/*
 * Shows a list screen titled "更多" and is opened for a result by start. initViews creates the
 * AddMoreApplicationViewModel, sets up the list with 8dp line-colour dividers and no pull
 * gestures, and stores the adapter on the view model's public adapter field. onInit hands the rest
 * of the setup to the view model's init.
 */
package com.cydadex.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.library.utils.DisplayUtil;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.news.R;
import com.cydadex.news.adapter.AddMoreApplicationListAdapter;
import com.cydadex.news.viewmodel.AddMoreApplicationViewModel;

/**
 * 更多应用页面
 *
 */
public class AddMoreApplicationActivity extends MTitleBaseActivity<AddMoreApplicationViewModel,ActivityListBinding> {


    /**
     * Uses startActivityForResult, so the caller receives this screen's result under the given
     * code.
     */
    public static void start(Activity act,int code){
        Intent intent=new Intent();
        intent.setClass(act,AddMoreApplicationActivity.class);
        act.startActivityForResult(intent,code);
    }

    @Override
    public void onInit(Intent intent) {
        // Relies on the view model created in initViews; onInit itself does nothing but delegate.
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("更多");
        setViewModel(new AddMoreApplicationViewModel());

        // Both pull-to-refresh and load-more are turned off, so the refresh layout never asks for
        // data by gesture.
        getBinding().mRefreshLayout.setEnableLoadmore(false);
        getBinding().mRefreshLayout.setEnableRefresh(false);
        getBinding().mListView.setDivider(new ColorDrawable(StringUtils.getColorValue(R.color.line_color)));
        // The divider height is given in dp and converted to pixels for the current screen
        // density.
        getBinding().mListView.setDividerHeight(DisplayUtil.dip2px(getApplication(),8));
        AddMoreApplicationListAdapter adapter=new AddMoreApplicationListAdapter();
        getBinding().mListView.setAdapter(adapter);
        // The view model fills the list through this shared adapter reference.
        getViewModel().adapter=adapter;
    }

    @Override
    protected void setListener() {

    }


}
