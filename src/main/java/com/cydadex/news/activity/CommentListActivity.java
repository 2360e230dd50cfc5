/*
 * Shows the comments for one item whose id arrives in extra "key1", with pull-to-refresh,
 * load-more and a bottom input bar. Refresh and load-more call getListData on the view model,
 * which reports back through onViewModelCallback to finish the refresh layout and update the count
 * text. Tapping the bar opens a new CommentDialog if the user is logged in, or routes to face
 * login otherwise. Submitting the dialog passes the text and the guids of mentioned users to
 * publishComment. The dialog's @ action starts CommentSelectUsersActivity for a result, and the
 * chosen users are added to the open dialog as mentions.
 */
package com.cydadex.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.dialogs.CommentDialog;
import com.cydadex.library.router.ActionConfigs;
import com.cydadex.library.router.RouterManage;
import com.cydadex.library.view.EmojiEditText;
import com.cydadex.news.R;
import com.cydadex.news.adapter.NewsCommentListAdapter;
import com.cydadex.news.databinding.NewsActivityCommnetListBinding;
import com.cydadex.news.entity.CommentSelectUsers;
import com.cydadex.news.entity.CommentUsers;
import com.cydadex.news.entity.NewComment;
import com.cydadex.news.viewmodel.CommentListViewModel;
import com.cydadex.news.viewmodel.callbacks.CommentListViewModelClllBacks;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 评论列表页面
 */
public class CommentListActivity extends MTitleBaseActivity<CommentListViewModel,NewsActivityCommnetListBinding> {

    /**
     * Request code used both to start the user picker and to match its result in onActivityResult.
     */
    public static final int CALL_CONTACTS = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_commnet_list;
    }


    /**
     * The id goes into "key1"; initViews reads it back from the extras, so this extra must be
     * present.
     */
    public static void start(Activity act,String id){
        Intent intent=new Intent();
        intent.setClass(act,CommentListActivity.class);
        intent.putExtra("key1",id);
        act.startActivity(intent);
    }

    @Override
    public void onInit(Intent intent) {
            getViewModel().init();
    }

    @Override
    protected void initViews() {
        setToolBarTitle("评论");
        // The view model is built from the id extra before any other call to getViewModel in this
        // class.
        setViewModel(new CommentListViewModel(getIntent().getExtras().getString("key1")));
        // Assigns linearComment, which setListener dereferences when it attaches the click
        // listener.
        addBottomCommentView();
        getBinding().mEmptyRecyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
        NewsCommentListAdapter adapter=new NewsCommentListAdapter();
        getBinding().mEmptyRecyclerView.setAdapter(adapter);
        getViewModel().setAdapter(adapter);
    }

    private LinearLayout linearComment=null;
    /**
     * Inflates the bottom input bar into linearContentMore and keeps only its linearComment view
     * as the tap target.
     */
    private void addBottomCommentView(){
        View view=getLayoutInflater().inflate(R.layout.news_comment_edit_layout,null,false);
        linearComment= (LinearLayout) view.findViewById(R.id.linearComment);
        getBinding().linearContentMore.addView( view);
    }

    @Override
    protected void setListener() {
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);

        linearComment.setOnClickListener(mClickListner);
        getViewModel().getAdapter().setOnLongUserHeadListener(mOnLongUserHeadListener);
        getViewModel().setOnViewModelCallback(onViewModelCallback);
    }


    /**
     * Receives view model results: e.g. onTotalNum(12) shows "12条评论", and onLoadMoreComplete
     * passes whether more pages exist to finishLoadmore.
     */
    CommentListViewModelClllBacks onViewModelCallback=new CommentListViewModelClllBacks(){

        @Override
        public void onLoadMoreComplete(boolean isHasMore) {
            getBinding().mRefreshLayout.finishLoadmore(isHasMore);
        }

        @Override
        public void onTotalNum(int Count) {
            getBinding().textCommentNum.setText(Count+"条评论");
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }
    };

    //下拉刷新监听器
    OnRefreshListener mRefreshListener=new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // The flag separates the two gestures: refresh passes false, load-more passes true.
            getViewModel().getListData(false);
        }
    };

    //加载更多监听
    OnLoadmoreListener mLoadMoreListener=new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            getViewModel().getListData(true);
        }
    };

    View.OnClickListener mClickListner=new View.OnClickListener()
    {

        @Override
        public void onClick(View v) {
            if(v.getId()== R.id. linearComment)
            {
                if(UserManage.getInstance().isLogin())
                {
                    // Each tap replaces any earlier dialog, so later mention text goes into the
                    // dialog shown last.
                    mCommentDialog=null;
                    mCommentDialog=new CommentDialog(getActivity());
                    mCommentDialog.setOnCommentSubmitListener(onCommentSubmitListener);
                    mCommentDialog.setCallListener(onCallListener);
                    mCommentDialog.show();
                }else{
                    // Without a login no dialog is opened and the user is routed to the face-login
                    // screen.
                    RouterManage.get().startToAppMain(getActivity(), ActionConfigs.AppMainAction.face_login,null,null);
                }
            }
        }
    };

    //长按评论人头像监听
    NewsCommentListAdapter.OnLongUserHeadListener mOnLongUserHeadListener=new NewsCommentListAdapter.OnLongUserHeadListener(){

        @Override
        public void onLongClick(final NewComment mNewCommentEntity) {
            // Opens the dialog through the same click path as a tap; the mention for the
            // long-pressed user is inserted 500 ms later, after the dialog was shown.
            linearComment.performClick();
            linearComment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //未登录时不会创建评论框
                    if (mCommentDialog!=null) {
                        mCommentDialog.addCallText(mNewCommentEntity.getUserGuid(),mNewCommentEntity.getUserName());
                    }
                }
            },500);
        }
    };

    private CommentDialog mCommentDialog=null;

    //评论提交监听
    CommentDialog.OnCommentSubmitListener onCommentSubmitListener=new CommentDialog.OnCommentSubmitListener() {
        @Override
        public void onSubmit(String comment, List<String> userGuids) {
                getViewModel().publishComment(comment,userGuids);
        }
    };

    //跳转人员列表监听
    EmojiEditText.OnCallListener onCallListener=new EmojiEditText.OnCallListener() {
        @Override
        public void onCall() {
            // Opens the picker for this item with NEWS_TYPE; its result comes back under
            // CALL_CONTACTS.
            CommentSelectUsersActivity.start(getActivity(),getViewModel().getId(),CommentSelectUsersActivity.NEWS_TYPE,CALL_CONTACTS);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled; a cancelled picker leaves the dialog unchanged.
        if(requestCode==CALL_CONTACTS&&resultCode==RESULT_OK){
            // The picker returns a Parcelable CommentSelectUsers under "key1"; each selected user
            // is added to the current dialog as a mention.
            CommentSelectUsers users= data.getParcelableExtra("key1");

            if (users!=null){
                for (CommentUsers s:users.getSelectList()
                     ) {
                    mCommentDialog.addCallText(s.getUserGuid(),s.getUserName());
                }
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        onCommentSubmitListener=null;
        onViewModelCallback=null;
        mLoadMoreListener=null;
        mRefreshListener=null;
    }
}
