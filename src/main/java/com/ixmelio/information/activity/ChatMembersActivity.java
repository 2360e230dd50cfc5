/*
 * Lists the members of one meeting with a search box in the header, and opens a member's message
 * history on tap. The meeting id arrives in the "key1" extra. Pull-to-refresh and load-more are
 * both turned off, so the list changes only through init and the search box. Each edit in the
 * search box trims the text and passes it to the view model's search. A tap hands the meeting id
 * and the tapped member's user guid to ChatMemberAllMessageActivity.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.meeting.entity.MeetingUser;
import com.ixmelio.information.R;
import com.ixmelio.information.adapter.ChatMembersAdapter;
import com.ixmelio.information.viewmodel.ChatMembersViewModel;

public class ChatMembersActivity extends MTitleBaseActivity<ChatMembersViewModel,ActivityListBinding> {

    public static void start(Activity activity, String meetingId)
    {
        Intent intent = new Intent();
        intent.putExtra("key1", meetingId);
        intent.setClass(activity, ChatMembersActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onInit(Intent intent) {
        // Loads the member list once; the view model it uses is set in initViews.
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initViews() {

        String meetingId = getIntent().getExtras().getString("key1");

        setToolBarTitle("按群成员查找");

        setViewModel(new ChatMembersViewModel(meetingId));
        // The search box is added after setViewModel because its watcher calls
        // getViewModel().search on every edit.
        addSearchView();
        // Both gestures are disabled, and no refresh or load-more listeners are registered in
        // setListener.
        getBinding().mRefreshLayout.setEnableRefresh(false);
        getBinding().mRefreshLayout.setEnableLoadmore(false);

        getBinding().linearListLayout.setBackgroundColor(StringUtils.getColorValue(R.color.white));
        ChatMembersAdapter adapter = new ChatMembersAdapter();
        getBinding().mListView.setAdapter(adapter);
        ((ChatMembersViewModel)getViewModel()).mChatMembersAdapter = adapter;
    }

    @Override
    protected void setListener() {
        getBinding().mListView.setOnItemClickListener(onItemClickListener);
    }


    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItem may return null, in which case the tap is ignored.
            MeetingUser meetingUser = getViewModel().mChatMembersAdapter.getItem(position);
            if (meetingUser != null)
            {
                // Passes the tapped member's guid, which ChatMemberAllMessageActivity reads back
                // from its "key2" extra.
                ChatMemberAllMessageActivity.start(getActivity(), getViewModel().getMeetingId(), meetingUser.getUserGuid());
            }
        }
    };

    private void addSearchView() {
        // Inflated with no parent and then added to the header container, so the root's layout
        // params come from the container when it is added.
        View view = LayoutInflater.from(getApplication()).inflate(R.layout.chat_member_search, null, false);
        getBinding().linearHeaderContent.addView(view);
        EditText editText = (EditText) view.findViewById(R.id.editText);
        editText.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trims before searching, so "  Li " is searched as "Li" and a blank box searches with
            // "".
            String keyword = s.toString().trim();
            getViewModel().search(keyword);
        }
    };
}
