/*
 * Lets the user choose one person to mention, from a list the view model loads for the item id in
 * "key1" and the content type in "key2". Touching a letter on the side bar jumps the list to the
 * first entry of that section. The search box asks the view model to filter after each edit.
 * Tapping a row returns that user's CommentSelectUsers in the result under "key1" and closes the
 * screen.
 */
package com.cydadex.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.view.SideBar;
import com.cydadex.news.R;
import com.cydadex.news.adapter.CommentSelectUsersAdapter;
import com.cydadex.news.databinding.NewsActivityCommentUsersBinding;
import com.cydadex.news.entity.CommentSelectUsers;
import com.cydadex.news.entity.CommentUsers;
import com.cydadex.news.viewmodel.CommentSelectUsersViewModel;

public class CommentSelectUsersActivity extends MTitleBaseActivity<CommentSelectUsersViewModel,NewsActivityCommentUsersBinding> {

    /**
     * Content types passed as "key2"; CommentListActivity starts this screen with NEWS_TYPE.
     */
    public static final int NEWS_TYPE = 1;
    public static final int COURSE_TYPE = 2;
    public static final int SUTDY_TYPE = 3;

    /**
     * Started for a result, so the caller matches requestCode in its own onActivityResult.
     */
    public static void start(Activity act,String id,int type,int requestCode){
        Intent intent=new Intent();
        intent.setClass(act,CommentSelectUsersActivity.class);
        intent.putExtra("key1",id);
        intent.putExtra("key2",type);
        act.startActivityForResult(intent,requestCode);
    }

    @Override
    public void onInit(Intent intent) {
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_comment_users;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("用户选择");
        // The constructor takes the type first and the id second, the reverse of the order start
        // puts them in.
        setViewModel(new CommentSelectUsersViewModel(getIntent().getExtras().getInt("key2"),getIntent().getExtras().getString("key1")));

        CommentSelectUsersAdapter adapter=new CommentSelectUsersAdapter();
        getBinding().mListView.setAdapter(adapter);
        getViewModel().setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        getBinding().mSideBar.setOnTouchingLetterChangedListener(mOnTouchingLetterChangedListener);
        getBinding().editSearch.addTextChangedListener(mTextWarcher);
        getBinding().mListView.setOnItemClickListener(onItemClickListener);
    }

    SideBar.OnTouchingLetterChangedListener mOnTouchingLetterChangedListener=new SideBar.OnTouchingLetterChangedListener() {
        @Override
        public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used; -1 means no section
                // starts with it, so the list stays where it is.
                int position = getViewModel().getAdapter().getPositionForSection(s.charAt(0));
                if (position != -1) {
                    getBinding().mListView.setSelection(position);
                }
        }
    };

    TextWatcher mTextWarcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
                // Filters on every edit, after the text has changed; clearing the box passes an
                // empty string.
                getViewModel().search(s.toString());
        }
    };


    AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommentUsers users=getViewModel().getAdapter().getItem(position);
            // The view model turns the clicked user's guid into the result; if it returns null,
            // the tap does nothing and the screen stays open.
            CommentSelectUsers commentSelectUsers= getViewModel().getCommentSelectUsers(users.getUserGuid());
            if(commentSelectUsers!=null){
                Intent intent=new Intent();
                intent.putExtra("key1",commentSelectUsers);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        }
    };

}
