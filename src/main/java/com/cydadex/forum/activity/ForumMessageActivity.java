/*
 * Shows forum messages in a pull-to-refresh list whose refresh and load-more start switched off.
 * The activity creates a ForumMessageViewModel, gives it the same adapter the list displays, and
 * registers callbacks so each finished fetch stops the matching spinner. Tapping a row marks that
 * reply as read and, when the row has a learn-tip id, opens MsgDetailsActivity for a result; an OK
 * result with "isFromSpace" true reloads the list from the start. Back handling depends on numInt:
 * at zero the screen just closes, otherwise it returns OK with "Need_Change_MSG" set.
 */
package com.cydadex.forum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cydadex.forum.R;
import com.cydadex.forum.adapter.ForumMessageAdapter;
import com.cydadex.forum.entity.ForumCommentList;
import com.cydadex.forum.viewmodel.ForumMessageViewModel;
import com.cydadex.forum.viewmodel.callbacks.ForumMessageViewModelCallBacks;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.databinding.ActivityListBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ForumMessageActivity extends MTitleBaseActivity<ForumMessageViewModel,ActivityListBinding> {

    /**
     * The id goes under "key1" and the activity is started with startActivity, so the caller gets
     * no result back.
     */
    public static void start(Activity activity, int learnMsgId) {
        Intent intent = new Intent();
        intent.setClass(activity, ForumMessageActivity.class);
        intent.putExtra("key1", learnMsgId);
        activity.startActivity(intent);
    }
    @Override
    public void onInit(Intent intent) {
        // Start-up work is handed to the view model when the base activity calls onInit.
        getViewModel().init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initViews() {
        setToolBarTitle("消息");
        // The view model must be set here, before the adapter is handed to it below, because
        // getViewModel returns whatever was set.
        setViewModel(new ForumMessageViewModel());
        ((ActivityListBinding)getBinding()).mRefreshLayout.setEnableRefresh(false);
        ((ActivityListBinding)getBinding()).mRefreshLayout.setEnableLoadmore(false);
        // One adapter instance is shared: the list view displays it and the view model fills it.
        ForumMessageAdapter forumMessageAdapter = new ForumMessageAdapter();
        ((ActivityListBinding)getBinding()).mListView.setAdapter(forumMessageAdapter);
        getViewModel().mForumMessageAdapter = forumMessageAdapter;
        if (getIntent() != null) {
            // When the extra is absent numInt stays 0, which makes both back and the left title
            // button simply finish.
            numInt = getIntent().getIntExtra("key2", 0);
        }
    }
    /**
     * Set to true once addFooterView has put the hint footer into the list.
     */
    private boolean isAddFooter = false;
    private View mFooterView = null;
    ForumMessageViewModelCallBacks mForumMessageViewModelCallBacks = new ForumMessageViewModelCallBacks() {
        // The view model's flag is passed straight to the refresh layout to end the load-more
        // spinner.
        @Override
        public void onLoadMoreComplete(boolean isEnd) {
            //是否加载完毕
            ((ActivityListBinding)getBinding()).mRefreshLayout.finishLoadmore(isEnd);

        }

        @Override
        public void onRefreshComplete() {
            ((ActivityListBinding)getBinding()).mRefreshLayout.finishRefresh();
        }

        @Override
        public void onAddFooterView() {
            if (isAddFooter) {

            }
        }
    };

    /**
     * Pull-to-refresh asks the view model for data with false, the same call used after returning
     * from the details screen; load-more asks with true.
     */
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
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ForumCommentList temp = getViewModel().mForumMessageAdapter.getItem(position);
            // A null item means no entry at that position, so the click does nothing.
            if (temp != null) {
                // The numeric id is turned into a String by concatenating it with an empty string.
                getViewModel().updateReplyReaded("" + temp.getId(),temp.getUserGuid());
                // Rows without a learn-tip id are still marked read but open no details screen.
                if (!TextUtils.isEmpty(temp.getLearnTipId())) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MsgDetailsActivity.class);
                    intent.putExtra("key1",""+ temp.getLearnTipId());
                    // Request code 0 is the one onActivityResult checks before deciding to reload.
                    startActivityForResult(intent,0);
                }
            }

        }
    };

    @Override
    protected void setListener() {
        // The callbacks must be registered on the view model, or finished fetches would never stop
        // the spinners.
        getViewModel().setOnViewModelCallback(mForumMessageViewModelCallBacks);
        ((ActivityListBinding)getBinding()).mRefreshLayout.setOnRefreshListener(mRefreshListener);
        ((ActivityListBinding)getBinding()).mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        ((ActivityListBinding)getBinding()).mListView.setOnItemClickListener(onItemClickListener);
        getLeftView(0).setOnClickListener(mLeftClickListener);
    }
    /**
     * Adds a tappable hint footer; tapping it turns refresh and load-more on and takes the footer
     * out again.
     */
    private void addFooterView() {
        isAddFooter = true;
        mFooterView = LayoutInflater.from(getApplication()).inflate(R.layout.forum_history_message_hint,null,false);
        ((ActivityListBinding)getBinding()).mListView.addFooterView(mFooterView);
        LinearLayout btn = mFooterView.findViewById(R.id.layoutBody);
        btn.setOnClickListener(mBtnClickListener);
    }
    private View.OnClickListener mBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.layoutBody) {
                ((ActivityListBinding)getBinding()).mRefreshLayout.setEnableRefresh(true);
                ((ActivityListBinding)getBinding()).mRefreshLayout.setEnableLoadmore(true);
                ((ActivityListBinding)getBinding()).mListView.removeFooterView(mFooterView);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MsgDetailsActivity always answers back with RESULT_OK and "isFromSpace" true, so an
        // ordinary return from details ends up reloading here.
        if (resultCode == Activity.RESULT_OK && requestCode == 0){
            //需要刷新 消息
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null){
                return;
            }
            // getBoolean gives false for a missing key, so an OK result without the flag reloads
            // nothing.
            if (bundle.getBoolean("isFromSpace")){
                //需要刷新
                getViewModel().getListData(false);
            }
        }
    }
    private int numInt = 0;
    private View.OnClickListener mLeftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With numInt 0 the screen closes directly; any other value goes through
            // onBackPressed, which then calls onBackClick to return a result.
            if (numInt == 0) {
                finish();
            } else {
                onBackPressed();
            }
        }
    };
    @Override
    public void onBackPressed() {
        if (numInt == 0) {
            super.onBackPressed();
        }else {
            onBackClick();
        }
    }

    @Override
    public void onBackClick() {
        // The result bundle carries "Need_Change_MSG" true; setResult runs before finish so the
        // caller receives it.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("Need_Change_MSG",true);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
