/*
 * Search screen: a keyword typed into the box or picked from the history list is passed to a
 * NewsListFragment in layoutFragmentContent, and the history panel is swapped for the results
 * panel. History entries and their adapter live in SearchNewsViewModel; deletes from a history row
 * go back to it through the adapter's remove callback. History is saved in onDestroy. The screen
 * has no base title bar; its own layout supplies the search and cancel controls.
 */
package com.cydadex.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.utils.AndroidDevices;
import com.cydadex.news.R;
import com.cydadex.news.adapter.SearchNewsHistoryAdapter;
import com.cydadex.news.databinding.NewsActivitySearchNewsBinding;
import com.cydadex.news.fragments.NewsListFragment;
import com.cydadex.news.viewmodel.SearchNewsViewModel;

/**
 * 新闻搜索页
 *
 */
public class SearchNewsActivity extends MTitleBaseActivity<SearchNewsViewModel
        , NewsActivitySearchNewsBinding> {

    /**
     * Set in initFragment from initViews, and must be non-null before any search runs.
     */
    private NewsListFragment mNewsListFragment = null;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SearchNewsActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void onInit(Intent intent) {
        // Unlike the praise list, init runs here once from onInit rather than on every resume.
        getViewModel().init();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_search_news;
    }


    @Override
    protected void initViews() {
        setViewModel(new SearchNewsViewModel());
        SearchNewsHistoryAdapter _Adapter = new SearchNewsHistoryAdapter();
        getBinding().mHistoryListView.setAdapter(_Adapter);
        // The adapter goes into a public field on the view model, and setListener reads it back
        // from there, so this must happen before setListener.
        getViewModel().mSearchNewsHistoryAdapter = _Adapter;
        initFragment();
    }


    @Override
    protected void setListener() {
        getBinding().layoutSearch.setOnClickListener(mBtnClickListener);
        getBinding().layoutCancel.setOnClickListener(mBtnClickListener);
        getViewModel().mSearchNewsHistoryAdapter.setOnRemoveTextListener(mOnRemoveTextListener);
        getBinding().mHistoryListView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * One listener serves both buttons and dispatches on the clicked view's id.
     */
    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int _Id = v.getId();
            if (_Id == R.id.layoutSearch) {
                // Trimming means whitespace-only input such as "   " becomes empty and the click
                // is ignored.
                String keyword = getBinding().editSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    search(keyword);
                    // After the search starts, the keyword is handed to the view model and the
                    // keyboard is hidden; the history-click path below does neither.
                    getViewModel().setSearchText(keyword);
                    AndroidDevices.hideSoftInput(getBinding().editSearch, getApplication());
                }
            } else if (_Id == R.id.layoutCancel) {
                finish();
            }
        }
    };


    @Override
    public boolean isCreateTitle() {
        // Tells the base class not to build a title bar.
        return false;
    }

    /**
     * 搜索历史点击事件
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            String _Item = getViewModel().mSearchNewsHistoryAdapter.getItem(position);
            // Puts the history text in the box with the cursor at its end, so the user can edit
            // it, then searches it right away.
            getBinding().editSearch.setText(_Item);
            getBinding().editSearch.setSelection(_Item.length());
            search(_Item);
        }
    };

    private void search(String keyword) {
        // Swaps the history panel for the results panel; nothing in this class switches back.
        getBinding().layoutHistoryLayout.setVisibility(View.GONE);
        getBinding().layoutNewsList.setVisibility(View.VISIBLE);
        mNewsListFragment.search(keyword);
    }

    SearchNewsHistoryAdapter.OnRemoveTextListener mOnRemoveTextListener = new SearchNewsHistoryAdapter.OnRemoveTextListener() {

        @Override
        public void remove(String text) {
            // Deletion from a history row is delegated to the view model, which owns the history
            // data.
            getViewModel().remove(text);
        }
    };


    /**
     * 初始化
     */
    private void initFragment() {
        // After the activity is recreated, the fragment manager restores the fragment itself;
        // reusing it here avoids adding a second one to the same container.
        Object existing = getSupportFragmentManager().findFragmentById(R.id.layoutFragmentContent);
        if (existing instanceof NewsListFragment) {
            mNewsListFragment = (NewsListFragment) existing;
            return;
        }
        FragmentTransaction _FragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // The factory's fragment is the one whose search method receives keywords.
        mNewsListFragment = NewsListFragment.getSearchFragment();
        _FragmentTransaction.add(R.id.layoutFragmentContent, mNewsListFragment);
        _FragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        // Saves history before super.onDestroy, while the view model is still reachable.
        getViewModel().saveHistoryString();
        super.onDestroy();
    }
}
