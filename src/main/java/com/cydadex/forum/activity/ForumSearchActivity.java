/*
 * Hosts a search box above one of two result fragments, chosen by the "int_from" extra: 0 adds a
 * ForumMainListFragment search list, 1 adds a SpaceSearchFragment and hides the search button. The
 * search button and the keyboard's search action both go through doSearch, which rejects empty
 * text and hands the query to whichever fragment was created. In space mode every text change is
 * also pushed to the fragment as it happens. numFrom is set in initFragment and read by the later
 * handlers, so initFragment has to run before any of them fires.
 */
package com.cydadex.forum.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cydadex.forum.R;
import com.cydadex.forum.databinding.ForumActivitySearchBinding;
import com.cydadex.forum.fragments.ForumMainListFragment;
import com.cydadex.forum.fragments.SpaceSearchFragment;
import com.cydadex.forum.viewmodel.ForumSearchViewModel;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.utils.AndroidDevices;
import com.cydadex.library.utils.ToastUtils;

/**
 * 搜索之类的 依靠 {@link ForumMainListFragment}完成 数据请求 及 处理 显示。
 */
public class ForumSearchActivity extends MTitleBaseActivity<ForumSearchViewModel,ForumActivitySearchBinding> {

    /**
     * Extra key written by start and read in initFragment; values other than 0 and 1 add no
     * fragment.
     */
    public static final String INT_FROM = "int_from";
    private ForumMainListFragment mForumMainListFragment = null;
    public static void start(Activity activity, int from) {
        Intent intent = new Intent();
        intent.setClass(activity, ForumSearchActivity.class);
        intent.putExtra(INT_FROM, from);
        activity.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.forum_activity_search;
    }

    @Override
    protected void initViews() {
        setViewModel(new ForumSearchViewModel());
        initFragment();
    }

    @Override
    protected void setListener() {
        ((ForumActivitySearchBinding)getBinding()).layoutCancel.setOnClickListener(mBtnClickListener);
        ((ForumActivitySearchBinding)getBinding()).layoutSearch.setOnClickListener(mBtnClickListener);
    }

    private SpaceSearchFragment mSpaceSearchFragment = null;
    private void initFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A fragment already in the container, such as one restored by the system, is removed so
        // only the newly added one remains.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.layoutFragmentContent);
        if (existing != null) {
            fragmentTransaction.remove(existing);
        }
        // A missing extra counts as 0, the post-list search.
        numFrom = getIntent().getIntExtra(INT_FROM,0);
        if (numFrom == 0) {
            mForumMainListFragment = ForumMainListFragment.getSearchNewFragment();
            fragmentTransaction.add(R.id.layoutFragmentContent,mForumMainListFragment);
        }
        if (numFrom == 1) {
            ((ForumActivitySearchBinding)getBinding()).layoutSearch.setVisibility(View.INVISIBLE);
            mSpaceSearchFragment = SpaceSearchFragment.getInstance();
            fragmentTransaction.add(R.id.layoutFragmentContent,mSpaceSearchFragment);
        }
        // Removal and addition happen in this one commit.
        fragmentTransaction.commit();
        // The edit-text listeners are attached only after numFrom is known, because the text
        // watcher reads it.
        initEditorActionListener();
    }
    private int numFrom = 0;
    //从哪里跳转进来
    //0 帖子列表
    //1空间


    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.layoutCancel) {
                finish();
            } else if (id == R.id.layoutSearch) {
                doSearch();
            }
        }
    };

    @Override
    public boolean isCreateTitle() {
        // Returns false to the base class's isCreateTitle check; the layout supplies its own
        // cancel and search controls.
        return false;
    }

    private void initEditorActionListener() {
        ((ForumActivitySearchBinding)getBinding()).editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for the others
                // leaves them to the edit text's normal handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        ((ForumActivitySearchBinding)getBinding()).editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The live update sends trimmed text, while doSearch uses the text untrimmed.
                String content = s.toString().trim();
                if (numFrom == 1) {
                    if (mSpaceSearchFragment != null) {
                        mSpaceSearchFragment.setContentTxt(content);
                    }
                }
            }
        });
    }
    /**
     * 隐藏键盘
     */
    public void hideKeyBoard(){
        // Any exception thrown while hiding the keyboard is caught and dropped.
        try {
            AndroidDevices.hideSoftInput(getBinding().editSearch, getApplication());
        }catch (Exception e) {
            e.getMessage();
        }
    }
    private void doSearch() {
        // The raw text is checked, so a query of only spaces passes the emptiness check.
        String key = ((ForumActivitySearchBinding)getBinding()).editSearch.getText().toString();
        if (TextUtils.isEmpty(key) == true) {
            ToastUtils.showToast("搜索内容不能为空！");
            return;
        }
        if (numFrom == 0) {
            if (mForumMainListFragment != null) {
                mForumMainListFragment.search(key);
            }
        }

        if (numFrom == 1) {
            if (mSpaceSearchFragment != null) {
                mSpaceSearchFragment.actDoSearch(key,false);
            }
        }
        // The keyboard is hidden only after a non-empty query has been handed on; the empty case
        // returns earlier and leaves it up.
        AndroidDevices.hideSoftInput(getBinding().editSearch, getApplication());
    }
}
