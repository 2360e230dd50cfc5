/*
 * Lets the user pick one user from a list and returns that choice to the screen that opened it.
 * start passes the class guid under "key1", and initViews builds CommentSelectUsersViewModel from
 * that extra. One CommentSelectUsersAdapter is given to both the list view and the view model, so
 * the side bar, the search box and the row click all read the same rows through
 * getViewModel().getAdapter(). A tapped row is turned into a CommentSelectUsers by its user guid
 * and sent back under "key1" with RESULT_OK.
 */
package com.cydadex.forum.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.cydadex.forum.R;
import com.cydadex.forum.adapter.CommentSelectUsersAdapter;
import com.cydadex.forum.databinding.ForumActivityCommentUsersBinding;
import com.cydadex.forum.entity.CommentSelectUsers;
import com.cydadex.forum.entity.CommentUsers;
import com.cydadex.forum.viewmodel.CommentSelectUsersViewModel;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.view.SideBar;

public class CommentSelectUsersActivity extends MTitleBaseActivity<CommentSelectUsersViewModel ,ForumActivityCommentUsersBinding> {
    /**
     * Opens the screen for a result, so the caller gets the chosen user in onActivityResult under
     * the same requestCode.
     */
    public static void start(Activity activity, String classGuid,int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, CommentSelectUsersActivity.class);
        intent.putExtra("key1", classGuid);
        activity.startActivityForResult(intent, requestCode);
    }



    @Override
    public void onInit(Intent intent) {
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.forum_activity_comment_users;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("用户选择");
        // getExtras() returns null when the intent carries no extras, so this screen has to be
        // launched through start, which always puts "key1".
        setViewModel(new CommentSelectUsersViewModel(getIntent().getExtras().getString("key1")));
        CommentSelectUsersAdapter adapter = new CommentSelectUsersAdapter();
        getBinding().mListView.setAdapter(adapter);
        // The view model keeps this same adapter instance, and the listeners below look rows up
        // through it.
        getViewModel().setAdapter(adapter);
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
            // Only the first character of the touched letter is used to find where its section
            // starts; -1 means no row falls in that section, and the list is then left where it
            // is.
            int position = getViewModel().getAdapter().getPositionForSection(s.charAt(0));
            if (position != -1) {
                getBinding().mListView.setSelection(position);
            }
        }
    };

    TextWatcher mTextWarcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit, including one that leaves the field empty, and passes the
            // whole current text rather than just the change.
            getViewModel().search(editable.toString());
        }
    };


    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CommentUsers commentUsers = getViewModel().getAdapter().getItem(position);
            // When the view model finds no entry for the guid and returns null, the tap is ignored
            // and the screen stays open.
            CommentSelectUsers commentSelectUsers = getViewModel().getCommentSelectUsers(commentUsers.getUserGuid());
            if (commentSelectUsers != null) {
                Intent intent = new Intent();
                intent.putExtra("key1", commentSelectUsers);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };

}
