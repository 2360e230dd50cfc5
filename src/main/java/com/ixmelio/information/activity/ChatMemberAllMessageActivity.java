/*
 * Lists every chat message one member sent in one meeting. start carries the meeting id in "key1"
 * and the member's user guid in "key2". initViews reads both back to build the view model and
 * gives it the list adapter. Refresh and load-more call getListData(false) and getListData(true).
 * The view model reports back through the callback set in setListener, which also forwards
 * empty-list hints to the layout.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;

import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.configs.EmptyConfig;
import com.cydadex.library.databinding.ActivityListBinding;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixmelio.information.R;
import com.ixmelio.information.adapter.ChatMemberAllMessageAdapter;
import com.ixmelio.information.viewmodel.ChatMemberAllMessageViewModel;

public class ChatMemberAllMessageActivity extends MTitleBaseActivity<ChatMemberAllMessageViewModel,ActivityListBinding> {



    /**
     * Both ids are required by initViews, which reads them from the same keys, so callers should
     * open this screen through here.
     */
    public static void start(Activity activity, String meetingId, String userGuid)
    {
        Intent intent = new Intent();
        intent.putExtra("key1", meetingId);
        intent.putExtra("key2", userGuid);
        intent.setClass(activity, ChatMemberAllMessageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onInit(Intent intent) {
        // Triggers the first load; it depends on the view model created in initViews.
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("消息记录");
        getBinding().linearListLayout.setBackgroundColor(StringUtils.getColorValue(R.color.white));
        String meetingId = getIntent().getExtras().getString("key1");
        String userGuid = getIntent().getExtras().getString("key2");
        setViewModel(new ChatMemberAllMessageViewModel(meetingId, userGuid));
        ChatMemberAllMessageAdapter adapter = new ChatMemberAllMessageAdapter();
        // The view model writes into this same adapter instance, which is what makes its data show
        // in the list view.
        getBinding().mListView.setAdapter(adapter);
        ((ChatMemberAllMessageViewModel)getViewModel()).mChatMemberAllMessageAdapter = adapter;
    }

    @Override
    protected void setListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        ((ChatMemberAllMessageViewModel)getViewModel()).setOnViewModelCallback(onViewModelCallback);
    }

    OnViewModelCallback onViewModelCallback = new OnViewModelCallback() {
        @Override
        public void onLoadMoreComplete(boolean Enabled) {
            getBinding().mRefreshLayout.finishLoadmore(Enabled);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }

        // Shows whatever empty-state hint the view model supplies in the layout's empty area, for
        // example when the member has no messages.
        @Override
        public void onReminder(EmptyConfig config) {
            getBinding().linearEmptyList.showHint(config);
        }
    };

    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // false reloads from the start; the load-more listener passes true to append the next
            // page.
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
