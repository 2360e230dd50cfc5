/*
 * Lets the user pick a member of a group and returns that choice to the caller. The group id
 * arrives under "key1" and builds the view model, which shares one adapter with the list view and
 * refills it when a search runs. The side bar jumps the list to a letter's section and the search
 * box filters on every edit. Tapping a row looks up the matching selection by user guid and
 * finishes with RESULT_OK, carrying the selection under "key1".
 */
package com.cydadex.study.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.view.SideBar;
import com.cydadex.study.R;
import com.cydadex.study.adapter.CommentSelectUsersAdapter;
import com.cydadex.study.databinding.StudyActivityCommentUsersBinding;
import com.cydadex.study.entity.CommentSelectUsers;
import com.cydadex.study.entity.CommentUsers;
import com.cydadex.study.viewmodel.CommentSelectUsersViewModel;

public class CommentSelectUsersActivity extends MTitleBaseActivity<CommentSelectUsersViewModel, StudyActivityCommentUsersBinding> {

    /**
     * Started for a result; the caller receives the chosen CommentSelectUsers in onActivityResult,
     * matched by the requestCode given here.
     */
    public static void start(Activity activity, String id, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, CommentSelectUsersActivity.class);
        intent.putExtra("key1",id);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_activity_comment_users;
    }

    @Override
    public void onInit(Intent intent) {
        getViewModel().init();
    }

    @Override
    protected void initViews() {
        setToolBarTitle("用户选择");
        String groupId = getIntent().getExtras().getString("key1");
        setViewModel(new CommentSelectUsersViewModel(groupId));
        CommentSelectUsersAdapter mAdapter = new CommentSelectUsersAdapter();
        getBinding().mListView.setAdapter(mAdapter);
        // The same adapter instance goes to the view model, which fills it; the listeners read
        // items back through getViewModel().getAdapter().
        getViewModel().setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        getBinding().mSideBar.setOnTouchingLetterChangedListener(mOnTouchingLetterChangedListener);
        getBinding().editSearch.addTextChangedListener(mTextWarcher);
        getBinding().mListView.setOnItemClickListener(onItemClickListener);
    }

    SideBar.OnTouchingLetterChangedListener mOnTouchingLetterChangedListener = new SideBar.OnTouchingLetterChangedListener() {
        @Override
        public void onTouchingLetterChanged(String s) {
            // Only the first character of the touched letter is used; a result of -1 means no
            // section starts with it, so the list stays where it is.
            int position = getViewModel().getAdapter().getPositionForSection(s.charAt(0));
            if (position != -1) {
                getBinding().mListView.setSelection(position);
            }
        }
    };

    TextWatcher mTextWarcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs the search after every change, including when the box is cleared to empty.
            getViewModel().search(s.toString());
        }
    };

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CommentUsers mCommentUsers = getViewModel().getAdapter().getItem(position);
            // Looks up the selection by the row's user guid; if it returns null, nothing is sent
            // back and the screen stays open.
            CommentSelectUsers mCommentSelectUsers = getViewModel().getCommentSelectUsers(mCommentUsers.getUserGuid());
            if(mCommentSelectUsers!=null){
                Intent intent = new Intent();
                intent.putExtra("key1",mCommentSelectUsers);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    };
}
