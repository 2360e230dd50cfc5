/*
 * Runs a chat-history search screen for one meeting. start puts the meeting id in the "key1"
 * extra, and initViews reads it back to build the view model and hand it the list adapter. Typing
 * in the edit box or tapping the search button sends a keyword to the view model's search.
 * Pull-to-refresh calls getListData(false) and load-more calls getListData(true). The view model
 * reports back through the callback registered in setListener, and onListNum switches between the
 * result list and the image/video shortcut panel.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cydadex.library.base.MTitleBaseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixmelio.information.R;
import com.ixmelio.information.adapter.ChatHistoryMessageAdapter;
import com.ixmelio.information.databinding.ActivityChatHistoryMessageBinding;
import com.ixmelio.information.viewmodel.ChatHistoryMessageViewModel;
import com.ixmelio.information.viewmodel.callbacks.ChatHistoryMessageViewModelCallBacks;

public class ChatHistoryMessageActivity extends MTitleBaseActivity<ChatHistoryMessageViewModel,ActivityChatHistoryMessageBinding> {


    /**
     * String codes for message kinds. IMAGE and VIDEO are passed as the "key2" extra to
     * ChatImageOrVideoMessageActivity, which compares them with equals to pick its title, adapter
     * mode and tap action.
     */
    public static final String HISTORY_MESSAGE_TYPE_TEXT = "1";

    public static final String HISTORY_MESSAGE_TYPE_IMAGE = "2";

    public static final String HISTORY_MESSAGE_TYPE_AUDIO = "3";

    public static final String HISTORY_MESSAGE_TYPE_VIDEO = "4";


    /**
     * The meeting id travels only in the "key1" extra, which initViews reads back, so this is the
     * expected way to open the screen.
     */
    public static void start(Activity activity, String meetingId)
    {
        Intent intent = new Intent();
        intent.putExtra("key1", meetingId);
        intent.setClass(activity, ChatHistoryMessageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_history_message;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("搜索聊天记录");

        // Reads the id that start stored under "key1"; the view model is built from it, so every
        // later search and list load is scoped to this meeting.
        String meetingId = getIntent().getExtras().getString("key1");

        setViewModel(new ChatHistoryMessageViewModel(meetingId));
        ChatHistoryMessageAdapter adapter = new ChatHistoryMessageAdapter();
        // The same adapter instance is given to both the list view and the view model, so data the
        // view model puts into it appears in the list.
        getBinding().mChatHistoryListView.setAdapter(adapter);
        ((ChatHistoryMessageViewModel)getViewModel()).mChatHistoryMessageAdapter = adapter;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId())
            {
                case R.id.textSearch:
                    // The button trims the keyword before searching, so "  abc " is searched as
                    // "abc".
                    String keyword = getBinding().editText.getText().toString().trim();
                    getViewModel().search(keyword);
                    break;

                case R.id.textVideo:
                    // Video and image both open the same grid screen; only the type code passed as
                    // the third argument differs.
                    ChatImageOrVideoMessageActivity.start(getActivity(), getViewModel().getMeetingId(), HISTORY_MESSAGE_TYPE_VIDEO);
                    break;

                case R.id.textAllMembers:
                    ChatMembersActivity.start(getActivity(), getViewModel().getMeetingId());
                    break;

                case R.id.textImage:
                    ChatImageOrVideoMessageActivity.start(getActivity(), getViewModel().getMeetingId(), HISTORY_MESSAGE_TYPE_IMAGE);
                    break;
            }
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Searches on every edit without trimming, so typing "ab" then deleting it runs three
            // searches ("a", "ab", "a") and whitespace is sent as typed.
            String keyword = s.toString();
            getViewModel().search(keyword);
        }
    };

    @Override
    protected void setListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        getBinding().textSearch.setOnClickListener(onClickListener);
        getBinding().textVideo.setOnClickListener(onClickListener);
        getBinding().textAllMembers.setOnClickListener(onClickListener);
        getBinding().editText.addTextChangedListener(textWatcher);
        getBinding().textImage.setOnClickListener(onClickListener);
        ((ChatHistoryMessageViewModel)getViewModel()).setOnViewModelCallback(mChatHistoryMessageViewModelCallBacks);
    }

    ChatHistoryMessageViewModelCallBacks mChatHistoryMessageViewModelCallBacks = new ChatHistoryMessageViewModelCallBacks() {
        @Override
        public void onLoadMoreComplete(boolean Enabled) {
            // Passes the view model's flag straight to the layout's finishLoadmore.
            getBinding().mRefreshLayout.finishLoadmore(Enabled);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }

        @Override
        public void onListNum(int num) {
            // A count above zero shows the results list and hides the image/video panel. Zero or a
            // negative count does the reverse, so an empty search brings the shortcut panel back.
            // Each visibility is only changed when it differs from the target.
            if (num > 0)
            {
                if (getBinding().linearChatHistoryListView.getVisibility()== View.GONE)
                {
                    getBinding().linearChatHistoryListView.setVisibility(View.VISIBLE);
                }

                if (getBinding().linearImageOrVideo.getVisibility()== View.VISIBLE)
                {
                    getBinding().linearImageOrVideo.setVisibility(View.GONE);
                }
            }
            else
            {
                if (getBinding().linearChatHistoryListView.getVisibility()== View.VISIBLE)
                {
                    getBinding().linearChatHistoryListView.setVisibility(View.GONE);
                }

                if (getBinding().linearImageOrVideo.getVisibility()== View.GONE)
                {
                    getBinding().linearImageOrVideo.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // false asks the view model to reload from the start, and true (in the load-more
            // listener) asks it to append the next page.
            getViewModel().getListData(false);
        }
    };

    OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            getViewModel().getListData(true);
        }
    };
}
