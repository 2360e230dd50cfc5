/*
 * Shows the image or video messages of one meeting in a four-column grid. start passes the meeting
 * id as "key1" and a type code as "key2". initViews builds the view model and adapter from both.
 * The type picks the title and, on tap, whether the item opens in the image viewer or the video
 * player. Any type other than the image code is treated as video throughout.
 */
package com.ixmelio.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cydadex.library.activity.ImageDetailActivity;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.databinding.ActivityGridBinding;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.library.viewmodel.OnViewModelCallback;
import com.braberia.im.entity.HubMessage;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixmelio.information.R;
import com.ixmelio.information.adapter.ChatImageOrVideoMessageAdapter;
import com.ixmelio.information.viewmodel.ChatImageOrVideoMessageViewModel;

import java.util.ArrayList;

public class ChatImageOrVideoMessageActivity extends MTitleBaseActivity<ChatImageOrVideoMessageViewModel,ActivityGridBinding> {


    public static void start(Activity activity, String meetingId, String type)
    {
        Intent intent = new Intent();
        intent.putExtra("key1", meetingId);
        intent.putExtra("key2", type);
        intent.setClass(activity, ChatImageOrVideoMessageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onInit(Intent intent) {
        // Asks the view model to load its first data. It uses getViewModel, so the view model that
        // initViews sets must exist by then.
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grid;
    }


    @Override
    protected void initViews() {
        // Four columns with 5-pixel gaps both ways on the background colour R.color.text_343434.
        getBinding().mGridView.setNumColumns(4);
        getBinding().linearGridBody.setBackgroundColor(StringUtils.getColorValue(R.color.text_343434));
        getBinding().mGridView.setVerticalSpacing(5);
        getBinding().mGridView.setHorizontalSpacing(5);
        String type = getIntent().getExtras().getString("key2");
        String meetingId = getIntent().getExtras().getString("key1");
        // type must be non-null here because equals is called on it. Only the image code gives the
        // picture title; every other value gets the video title.
        if (type.equals(ChatHistoryMessageActivity.HISTORY_MESSAGE_TYPE_IMAGE))
        {
            setToolBarTitle("所有图片");
        }
        else
        {
            setToolBarTitle("所有视频");
        }
        setViewModel(new ChatImageOrVideoMessageViewModel(type, meetingId));
        // The adapter also receives the type, and the view model holds the same instance so it can
        // fill the grid.
        ChatImageOrVideoMessageAdapter chatImageOrVideoMessageAdapter = new ChatImageOrVideoMessageAdapter(type);
        getBinding().mGridView.setAdapter(chatImageOrVideoMessageAdapter);
        ((ChatImageOrVideoMessageViewModel)getViewModel()).mChatImageOrVideoMessageAdapter = chatImageOrVideoMessageAdapter;
    }

    @Override
    protected void setListener() {
        getBinding().mGridView.setOnItemClickListener(onItemClickListener);
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        ((ChatImageOrVideoMessageViewModel)getViewModel()).setOnViewModelCallback(onViewModelCallback);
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
    };

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItem can return null, which the check below guards against, so a tap on such a
            // position does nothing.
            HubMessage mHubMessage = getViewModel().mChatImageOrVideoMessageAdapter.getItem(position);
            if (mHubMessage != null)
            {
                if (getViewModel().getType().equals(ChatHistoryMessageActivity.HISTORY_MESSAGE_TYPE_IMAGE))
                {
                    // The image viewer takes a list of URLs and a start index; a one-element list
                    // with index 0 shows just the tapped picture.
                    ArrayList<String> strs = new ArrayList<>();
                    strs.add(mHubMessage.getObjectSignedUrl());
                    ImageDetailActivity.start(getActivity(), view, strs, 0);
                }
                else
                {
                    // Any non-image type plays the message's signed URL in
                    // ChatVideoPlayerActivity.
                    ChatVideoPlayerActivity.start(getActivity(), mHubMessage.getObjectSignedUrl());
                }
            }
        }
    };

    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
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
