/*
 * Hosts the post list fragment and links to the user's own posts, to search and to the new-post
 * screen. initFragment puts ForumMainListFragment into layoutFragmentContent, reusing one that is
 * already there. It keeps a reference so that a RESULT_OK from CreateNewForumActivity can call
 * updateList on that fragment.
 */
package com.cydadex.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.cydadex.forum.R;
import com.cydadex.forum.databinding.ForumActivityMainForumListBinding;
import com.cydadex.forum.fragments.ForumMainListFragment;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.viewmodel.ViewModel;

public class ForumMainListActivity extends MTitleBaseActivity<ViewModel, ForumActivityMainForumListBinding> {
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ForumMainListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.forum_activity_main_forum_list;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("学习心得");
        addRigthText("我的心得");
        // A plain ViewModel is enough here because the list work happens inside the fragment.
        setViewModel(new ViewModel());

        initFragment();
    }

    @Override
    protected void setListener() {
        getRightView(0).setOnClickListener(mRightTextClickListener);
        getBinding().editSearch.setOnClickListener(mBtnClickListener);
        getBinding().imageAdd.setOnClickListener(mBtnClickListener);
    }

    private ForumMainListFragment mForumMainListFragment = null;

    private void initFragment() {
        // After the activity is recreated, the fragment manager restores the fragment itself, so
        // the existing one is reused instead of a second one being added on top.
        Object existing = getSupportFragmentManager().findFragmentById(R.id.layoutFragmentContent);
        if (existing instanceof ForumMainListFragment) {
            mForumMainListFragment = (ForumMainListFragment) existing;
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mForumMainListFragment = ForumMainListFragment.getNewFragment();
        transaction.add(R.id.layoutFragmentContent, mForumMainListFragment);
        transaction.commit();
    }


    private View.OnClickListener mRightTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MyForumListActivity.start(getActivity(), 0);
        }
    };

    View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Both views share this listener and are told apart by id.
            if (id == R.id.imageAdd) {
                CreateNewForumActivity.start(getActivity(), CREATE_NEW_FORUM);
            } else if (id == R.id.editSearch) {
                ForumSearchActivity.start(getActivity(), 0);
            }
        }
    };

    private final int CREATE_NEW_FORUM = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful new post refreshes the list. mForumMainListFragment is set by
        // initFragment, which runs from initViews.
        if (requestCode == CREATE_NEW_FORUM && resultCode == RESULT_OK) {
            mForumMainListFragment.updateList();
        }
    }
}
