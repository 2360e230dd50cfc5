/*
 * Opens a news list screen from an activity, taking a news type and channel name as intent extras
 * that initViews reads into fields. isCreateTitle returns false, and the layout's own collect,
 * cancel and search views share one click listener: cancel closes the screen and search opens
 * SearchNewsActivity.
 */
package com.cydadex.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsActivityListBinding;

public class NewsListActivity extends MTitleBaseActivity<ViewModel, NewsActivityListBinding> {

    private String ChannelName;
    private int newsType = 0;

    /**
     * Puts newsType under "key1" and the channel name under "key2"; initViews reads them back
     * under the same keys.
     */
    public static void start(Activity mActivity, int newsType,String channelName) {
        Intent intent = new Intent();
        intent.setClass(mActivity, NewsListActivity.class);
        intent.putExtra("key1", newsType);
        intent.putExtra("key2", channelName);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_list;
    }

    @Override
    protected void initViews() {
        // getExtras is read without a check, so this screen must be started with extras, as start
        // does.
        newsType = getIntent().getExtras().getInt("key1");
        ChannelName = getIntent().getExtras().getString("key2");
        setViewModel(new ViewModel());
        initFragment();
    }

    private void initFragment() {
        getSupportFragmentManager().beginTransaction();
    }

    @Override
    protected void setListener() {
        findViewById(R.id.layoutCollect).setOnClickListener(onClickListener);
        findViewById(R.id.layoutCancel).setOnClickListener(onClickListener);
        findViewById(R.id.editSearch).setOnClickListener(onClickListener);
    }

    /**
     * Returning false tells the base activity not to create its title; the layout supplies its own
     * controls.
     */
    @Override
    public boolean isCreateTitle() {
        return false;
    }

    /**
     * 功能按钮监听
     **/
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.layoutCollect) {
            } else if (id == R.id.layoutCancel) {
                finish();
            } else if (id == R.id.editSearch) {
                SearchNewsActivity.start(getActivity());
            }
        }
    };
}
