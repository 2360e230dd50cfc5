/*
 * Lets the user write a comment of up to 100 characters on the item whose id arrives under "key1",
 * with a live "n/100" counter. The mention button and the edit text's own call trigger both open
 * CommentSelectUsersActivity, and each user picked there is added to the edit text as a mention.
 * On submit, the ids in the edit text's call list are sent to the view model together with the
 * text. When the view model reports success, backWhere sets RESULT_OK and finishes, adding
 * "isFromSpace" true when the launching intent carried "key5" equal to 1.
 */
package com.cydadex.forum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cydadex.forum.R;
import com.cydadex.forum.databinding.ForumActivityWhiteCommentBinding;
import com.cydadex.forum.entity.CommentSelectUsers;
import com.cydadex.forum.entity.CommentUsers;
import com.cydadex.forum.viewmodel.ForumWhiteCommentViewModel;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.entity.CallEntity;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.view.EmojiEditText;
import com.cydadex.library.viewmodel.OnViewModelCallback;

import java.util.ArrayList;
import java.util.List;

public class ForumWhiteCommentActivity extends MTitleBaseActivity<ForumWhiteCommentViewModel, ForumActivityWhiteCommentBinding> {
    /**
     * Request code for the user picker; onActivityResult matches on it.
     */
    private final int CALL_CONTACTS = 0;
    /**
     * Started for a result so the caller learns when a comment was posted.
     */
    public static void start(Activity mActivity, String learnTipId, int requestCode){
        Intent intent = new Intent();
        intent.putExtra("key1",learnTipId);
        intent.setClass(mActivity,ForumWhiteCommentActivity.class);
        mActivity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.forum_activity_white_comment;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("发表评论");
        addRigthText("确认发言");
        // The id from "key1" is fixed in the view model when it is built.
        setViewModel(new ForumWhiteCommentViewModel(getIntent().getStringExtra("key1")));
        // This limit is the same 100 that the counter shows.
        getBinding().editCommentContent.setTextMaxLength(100);
    }

    @Override
    protected void setListener() {
        getRightView(0).setOnClickListener(mSubmitClickListener);
        getBinding().editCommentContent.addTextChangedListener(mTextWatcher);
        getViewModel().setOnViewModelCallback(onViewModelCallback);
        getBinding().editCommentContent.setOnCallListener(onCallListener);
        getBinding().linearCall.setOnClickListener(mBtnClickListener);
    }
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            // Example: typing "hello" shows "5/100".
            getBinding().textTitleNum.setText(content.length()+"/100");
        }
    };

    /**
     * Only success is overridden here; other outcomes keep the base callback's handling and leave
     * the screen open.
     */
    OnViewModelCallback onViewModelCallback = new OnViewModelCallback(){
        @Override
        public void onSuccess() {
            super.onSuccess();
            backWhere();
        }
    };
    EmojiEditText.OnCallListener onCallListener = new EmojiEditText.OnCallListener() {
        @Override
        public void onCall() {
            CommentSelectUsersActivity.start(getActivity(),getViewModel().getId(),CALL_CONTACTS);
        }
    };

    View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.linearCall){
                // The button reuses the call listener, so both ways in open the picker the same
                // way.
                onCallListener.onCall();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CALL_CONTACTS && resultCode == RESULT_OK){
            //返回
            CommentSelectUsers contract = data.getParcelableExtra("key1");
            if (contract != null) {
                // Each selected user is passed to the edit text with its name and guid, one call
                // per user.
                for (CommentUsers temp: contract.getSelectList()) {
                    getBinding().editCommentContent.setCallContactInfo(temp.getUserName(),temp.getUserGuid());
                }
            }
        }
    }

    private View.OnClickListener mSubmitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String content = getBinding().editCommentContent.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                // The ids are gathered from every entry in the call list; for example two mentions
                // in the text give a list of two ids.
                ArrayMap<String, CallEntity> userList = getBinding().editCommentContent.getCallList();
                List<String> callUserGuid = new ArrayList<>();
                for (String temp : userList.keySet()){
                    callUserGuid.add(userList.get(temp).getId());
                }
                getViewModel().comment(content,callUserGuid);
            }else {
                ToastUtils.showToast("请输入评论内容");
            }
        }
    };
    private void backWhere() {
        if (getIntent() != null){
            // "key5" defaults to 0; only 1 adds the "isFromSpace" flag to the result.
            int num = getIntent().getIntExtra("key5",0);
            if (num == 1) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromSpace",true);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }else {
        //非空间
            setResult(RESULT_OK);
            finish();
        }

    }
}
