/*
 * Shows the user's comments in two tabs, own comments and comments that @ the user, each a
 * fragment in a TabPagerAdapter linked to the tab layout. If the launching intent carries "key1",
 * the pager opens on the second tab instead of the first.
 */
package com.cydadex.news.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cydadex.library.adapter.TabPagerAdapter;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.viewmodel.ViewModel;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsActivityMyCommentTabLayoutBinding;
import com.cydadex.news.fragments.CallCommentFragment;
import com.cydadex.news.fragments.MyCommentFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCommentActivity extends MTitleBaseActivity<ViewModel,NewsActivityMyCommentTabLayoutBinding>{

    public  static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context,MyCommentActivity.class);
        // The push receiver starts it from a non-activity context.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_my_comment_tab_layout;
    }

    private final String[] mTabItems = {"我的评论","@我的"};
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    protected void initViews() {
        setToolBarTitle("评论");
        // A plain ViewModel is set and the content layout shown directly, since this screen loads
        // no data itself.
        setViewModel(new ViewModel());
        showContentLayout();
        initFragments();
    }

    private void initFragments() {
        //设置我的评论列表fragment
        fragments.add(MyCommentFragment.getNewFragment());
        //设置@我的 fragment
        fragments.add(CallCommentFragment.getNewFragment());
        //adapter管理
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),fragments,Arrays.asList(mTabItems));
        getBinding().viewPager.setAdapter(adapter);
        getBinding().mTabLayout.setupWithViewPager(getBinding().viewPager);

        //判断是否是从 @我 跳转过来的
        Intent intent = getIntent();
        // Only the presence of "key1" matters, not its value; start never adds it, so callers that
        // want the @我的 tab must put the extra themselves.
        if (intent != null && intent.hasExtra("key1")){
            // Index 1 is the @我的 tab, the second fragment added above.
            getBinding().viewPager.setCurrentItem(1);
        }
    }


    @Override
    protected void setListener() {

    }
}
