/*
 * Screen for choosing users to invite to a meeting. start passes the meeting number as the extra
 * "key1". initViews reads that extra, builds MeetingInviteSelectUserViewModel with it, and gives
 * the view model both the user list adapter and the selected-user grid adapter. Each search edit
 * calls search, a tap on a list item calls updateSelectList, and the right title text calls
 * invite. When the view model reports onSuccess, the screen shows a toast and closes, and
 * setListener relies on initViews having already set the view model and its adapter.
 */
package com.cydadex.meeting.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.cydadex.library.utils.ToastUtils;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.cydadex.meeting.R;
import com.cydadex.meeting.adapter.MeetingInviteSelectUserAdapter;
import com.cydadex.meeting.adapter.MeetingInviteUserAdapter;
import com.cydadex.meeting.databinding.ActivityMeetingInviteSelectUserBinding;
import com.cydadex.meeting.viewmodel.MeetingInviteSelectUserViewModel;

public class MeetingInviteSelectUserActivity extends MTitleBaseActivity<MeetingInviteSelectUserViewModel, ActivityMeetingInviteSelectUserBinding> {

    public static void start(Activity activity, String meetingNum) {
        Intent intent = new Intent();
        intent.setClass(activity, MeetingInviteSelectUserActivity.class);
        // This key must match the one read in initViews.
        intent.putExtra("key1", meetingNum);
        activity.startActivity(intent);

    }

    @Override
    public void onInit(Intent intent) {
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_invite_select_user;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("选择人员");
        addRigthText("邀请");
        // An intent built by start always carries key1; an intent with no extras would make
        // getExtras return null here.
        String meetingNum = getIntent().getExtras().getString("key1");
        setViewModel(new MeetingInviteSelectUserViewModel(meetingNum));

        MeetingInviteUserAdapter meetingInviteUserAdapter = new MeetingInviteUserAdapter();
        getBinding().mListView.setAdapter(meetingInviteUserAdapter);
        // The adapter is stored on the view model, and setListener reads it back from there to
        // attach the item listener.
        getViewModel().adapter = meetingInviteUserAdapter;
        MeetingInviteSelectUserAdapter meetingInviteSelectUserAdapter = new MeetingInviteSelectUserAdapter();
        getBinding().mGridView.setAdapter(meetingInviteSelectUserAdapter);
        getViewModel().mMeetingInviteSelectUserAdapter = meetingInviteSelectUserAdapter;
    }

    @Override
    protected void setListener() {
        getBinding().editSearch.addTextChangedListener(mTextWatcher);

        getRightView(0).setOnClickListener(mRightInviteClickListener);

        getViewModel().adapter.setOnItemClickListener(onItemClickListener);

        getViewModel().setOnViewModelCallback(onViewModelCallback);
    }


    View.OnClickListener mRightInviteClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            getViewModel().invite();

        }
    };
    /**
     * 监听输入框变化
     */
    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable mEditable) {
            String text = mEditable.toString();
            // This runs after every edit, clears included, so an empty string can reach search.
            getViewModel().search(text);
        }
    };

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick1(int position, Object data) {
            // The position and item are ignored, because the view model recomputes the selection
            // itself.
            getViewModel().updateSelectList();
        }
    };

    OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {
        @Override
        public void onSuccess() {
            super.onSuccess();
            ToastUtils.showToast("邀请成功!");
            // Only the success callback closes the screen.
            finish();
        }
    };
}
