/*
 * Shows the comment list for one video course, with pull-to-refresh and load-more driving the view
 * model, and a bottom bar that opens a comment dialog for logged-in users. The course id arrives
 * in the arguments under "key1" and goes into the view model created in initViews. setListener
 * then reads linearComment and the view model's adapter, so it needs initViews to have run first.
 * The view model reports back through onViewModelCallback, which finishes the refresh or load-more
 * and shows the total count. Mentions reach the open dialog in two ways: from the user picker
 * started with CALL_CONTACTS, and from a long press on a commenter's avatar.
 */
package com.cydadex.study.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.dialogs.CommentDialog;
import com.cydadex.library.view.EmojiEditText;
import com.cydadex.study.R;
import com.cydadex.study.activity.CommentSelectUsersActivity;
import com.cydadex.study.adapter.VideoCourseCommentAdapter;
import com.cydadex.study.databinding.StudyActivityCommnetListBinding;
import com.cydadex.study.entity.CommentSelectUsers;
import com.cydadex.study.entity.CommentUsers;
import com.cydadex.study.entity.CourseComment;
import com.cydadex.study.viewmodel.VideoCourseCommentViewModel;
import com.cydadex.study.viewmodel.callbacks.CommentListViewModelClllBacks;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class VideoCourseCommentFragment extends BaseFragment<VideoCourseCommentViewModel,StudyActivityCommnetListBinding> {

    /**
     * The clickable bottom bar inflated in addBottomCommentView; it is null until initViews has
     * run.
     */
    private LinearLayout linearComment = null;
    /**
     * Replaced on each click by a logged-in user and never created for others; the long-press
     * handler and onActivityResult both write mentions into it.
     */
    private CommentDialog mCommentDialog = null;

    /**
     * Request code for picking users to mention; onActivityResult acts only on this code with
     * RESULT_OK.
     */
    public static final int CALL_CONTACTS = 0;//@用户

    /**
     * The id is stored under "key1", the same key initViews reads it back from.
     */
    public static VideoCourseCommentFragment getNewFragment(String id){
        VideoCourseCommentFragment fragment = new VideoCourseCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key1",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    EmojiEditText.OnCallListener onCallListener = new EmojiEditText.OnCallListener() {
        @Override
        public void onCall() {
            // Passes the course id so the picker lists users for that course; the selection comes
            // back through onActivityResult.
            CommentSelectUsersActivity.start(getActivity(),getViewModel().getId(),CALL_CONTACTS);
        }
    };

    CommentListViewModelClllBacks onViewModelCallback = new CommentListViewModelClllBacks() {
        @Override
        public void onLoadMoreComplete(boolean has) {
            // Forwards the view model's flag unchanged to finishLoadmore.
            getBinding().mRefreshLayout.finishLoadmore(has);
        }

        @Override
        public void onTotalNum(int total) {
            // A total of 12, for example, shows "12条评论".
            getBinding().textCommentNum.setText(total+"条评论");
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }
    };

    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // false asks the view model to reload from the first page.
            getViewModel().getListData(false);
        }
    };
    OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            // true asks the view model for the next page.
            getViewModel().getListData(true);
        }
    };

    View.OnClickListener mClickListner = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.linearComment){
                // If the user is not logged in, the click does nothing.
                if (UserManage.getInstance().isLogin()){
                    // Drops the previous dialog so each open gets a fresh dialog wired to the
                    // current submit and @ listeners.
                    mCommentDialog = null;
                    mCommentDialog = new CommentDialog(getActivity());
                    mCommentDialog.setOnCommentSubmitListener(onCommentSubmitListener);
                    mCommentDialog.setCallListener(onCallListener);
                    mCommentDialog.show();
                }
            }
        }
    };


    @Override
    public void onInit() {
        getViewModel().init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.study_activity_commnet_list;
    }

    @Override
    public void initViews() {
        String id = getArguments().getString("key1");
        setViewModel(new VideoCourseCommentViewModel(id));
        addBottomCommentView();

        // Uses the application context for the layout manager.
        getBinding().mEmptyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplication()));
        VideoCourseCommentAdapter mCourseCommentAdapter = new VideoCourseCommentAdapter();
        getBinding().mEmptyRecyclerView.setAdapter(mCourseCommentAdapter);
        // The view model fills this adapter, and setListener later reads it back to attach the
        // long-press listener.
        getViewModel().setAdapter(mCourseCommentAdapter);
    }

    /**
     * 添加评论视图
     */
    private void addBottomCommentView() {
        // Inflated without a parent and then added to the binding's container.
        View view = getLayoutInflater().inflate(R.layout.study_comment_edit_layout, null, false);
        linearComment = (LinearLayout) view.findViewById(R.id.linearComment);
        getBinding().linearContentMore.addView(view);
    }

    @Override
    public void setListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        // linearComment is set only in addBottomCommentView, so this line fails if initViews has
        // not run.
        linearComment.setOnClickListener(mClickListner);
        getViewModel().getAdapter().setOnLongUserHeadListener(mOnLongUserHeadListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);

    }

    VideoCourseCommentAdapter.OnLongUserHeadListener mOnLongUserHeadListener = new VideoCourseCommentAdapter.OnLongUserHeadListener() {
        @Override
        public void onLongClick(final CourseComment mNewCommentEntity) {
            // The synthetic click goes through the same login check, so only logged-in users get a
            // dialog. The mention is added 500 ms later.
            linearComment.performClick();
            linearComment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // the dialog is only created for logged-in users
                    if (mCommentDialog != null){
                        mCommentDialog.addCallText(mNewCommentEntity.getUserGuid(),mNewCommentEntity.getUserName());
                    }
                }
            },500);
        }
    };
    CommentDialog.OnCommentSubmitListener onCommentSubmitListener = new CommentDialog.OnCommentSubmitListener() {
        @Override
        public void onSubmit(String content,List<String> userGuids){
            // Hands the text and the guids of the mentioned users to the view model to publish.
            getViewModel().publishComment(content,userGuids);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CALL_CONTACTS && resultCode == Activity.RESULT_OK){
            // The picker returns its selection as a parcelable under "key1". Each selected user is
            // added to the current dialog as mention text.
            CommentSelectUsers mCommentSelectUsers = data.getParcelableExtra("key1");
            if (mCommentSelectUsers != null){
                for (CommentUsers commentUsers :mCommentSelectUsers.getSelectList()){
                    mCommentDialog.addCallText(commentUsers.getUserGuid(),commentUsers.getUserName());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The anonymous listeners hold references to the fragment; these four fields are cleared
        // once it is destroyed.
        onCommentSubmitListener = null;
        onViewModelCallback = null;
        mLoadMoreListener = null;
        mRefreshListener = null;
    }
}
