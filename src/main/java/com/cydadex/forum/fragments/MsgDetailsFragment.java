/*
 * Shows a pull-to-refresh list of forum posts for the parameter given to getInstance, and lets the
 * user like, comment on and reply to posts in place. The view model is built from that parameter
 * in initViews and reports back through mSpaceSearchViewModelCallBack, which keeps its own copy of
 * the loaded posts in mList. Like, comment and reply results are written into the affected
 * SpaceBean and the adapter is told to redraw from mList. Comment input goes through an
 * EditDialog, and a global layout listener tracks the keyboard height so the commented item can be
 * scrolled above the keyboard.
 */
package com.cydadex.forum.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.cydadex.forum.R;
import com.cydadex.forum.activity.ForumDetailActivity;
import com.cydadex.forum.activity.MyForumListActivity;
import com.cydadex.forum.activity.SpacePersonalDataActivity;
import com.cydadex.forum.adapter.SpaceSearchHomeAdapter;
import com.cydadex.forum.databinding.MsgDetailsFgViewBinding;
import com.cydadex.forum.dialog.EditDialog;
import com.cydadex.forum.entity.SpaceBean;
import com.cydadex.forum.viewmodel.MsgDetailsFragmentViewModel;
import com.cydadex.forum.viewmodel.callbacks.SpaceSearchViewModelCallBack;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.utils.AndroidDevices;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class MsgDetailsFragment extends BaseFragment<MsgDetailsFragmentViewModel, MsgDetailsFgViewBinding> {
    private static final String TAG = "MsgDetailsFragment";
    /**
     * Argument key under which getInstance stores the parameter and initViews reads it back.
     */
    private static final String MSG_DETAILS_FG_PARAMS_1 = "msg_details_fg_params_1";

    private SpaceSearchHomeAdapter spaceSearchHomeAdapter;
    /**
     * Screen height in pixels, taken once in initViews and read by the delayed scroll in
     * isHeyBoardShow.
     */
    private int screenHeight;
    /**
     * Latest keyboard height minus the status bar height, written by the global layout listener
     * and read by the delayed scroll; it stays 0 until a layout pass has run.
     */
    private int realKeyboardHeight;

    /**
     * Passes params through the fragment arguments, which the system keeps when it recreates the
     * fragment.
     */
    public static MsgDetailsFragment getInstance(String params1) {
        Bundle bundle = new Bundle();
        MsgDetailsFragment fragment = new MsgDetailsFragment();
        bundle.putString(MSG_DETAILS_FG_PARAMS_1, params1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.msg_details_fg_view;
    }

    @Override
    public void onInit() {
        //初始化Model
        MsgDetailsFragmentViewModel viewModel = getViewModel();
        viewModel.init();
    }

    @Override
    public void initViews() {
        // With no arguments the view model gets an empty string; if arguments exist without the
        // key, getString returns null instead.
        Bundle bundle = getArguments();
        String params = "";
        if (bundle != null) {
            params = bundle.getString(MSG_DETAILS_FG_PARAMS_1);
        }
        setViewModel(new MsgDetailsFragmentViewModel(params));//初始化与Fragment关联的Model
        initRecycler();
        screenHeight = AndroidDevices.getScreenHeight(getActivity());//屏幕高度
        // Same request the pull-to-refresh listener makes; only load-more passes true.
        getViewModel().getListData(false);
    }

    @Override
    public void setListener() {
        getViewModel().setOnViewModelCallback(mSpaceSearchViewModelCallBack);
        getBinding().layoutCancel.setOnClickListener(onClickListener);
        getBinding().spaceSearchMine.setOnClickListener(onClickListener);
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        initListener();
    }

    private void initRecycler() {
        spaceSearchHomeAdapter = new SpaceSearchHomeAdapter(getContext());
        // Stable ids let the RecyclerView match items across data changes; this relies on the
        // adapter returning a fixed id per item.
        spaceSearchHomeAdapter.setHasStableIds(true);
        // Final so the dialog callbacks below can look up item views by position when scrolling.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        getBinding().spaceRecyclerView.setLayoutManager(linearLayoutManager);
        getBinding().spaceRecyclerView.setAdapter(spaceSearchHomeAdapter);
        // Keeps up to 100 off-screen item views without rebinding them, at the cost of memory.
        getBinding().spaceRecyclerView.setItemViewCacheSize(100);
        spaceSearchHomeAdapter.setSpaceHomeAllItemClick(new SpaceSearchHomeAdapter.SpaceHomeAllItemClick() {
            @Override
            public void onPopupLikeClick(SpaceBean bean, int positionIn) {
                //点赞
                getViewModel().praise(bean, positionIn);
            }

            @Override
            public void onPopupCommitClick(SpaceBean bean, int positionIn) {
                //评论
                initEditDialog(bean, linearLayoutManager, positionIn, 0, 0, "", 0, false, 0);
            }


            @Override
            public void onItemPopupClick(SpaceBean bean, int positionOut) {
                //item跳转到详情
                Intent intentEdit = new Intent();
                intentEdit.putExtra("key1", "" + bean.getId());
                intentEdit.setClass(getActivity(), ForumDetailActivity.class);
                // Request code 0 is what onActivityResult checks before reloading the list.
                startActivityForResult(intentEdit, 0);
            }


            @Override
            public void onItemOutHeaderClick(String outUserGuid) {
                //跳转到个人信息
                SpacePersonalDataActivity.start(getActivity(), outUserGuid);
            }

            @Override
            public void onSpaceItemCommitAdapterClick(SpaceBean bean, SpaceBean.LearnTipCommentLisetBean commitBean, int commitPosition, int outPosition) {
                //item的评论
                initEditDialog(bean, linearLayoutManager, commitPosition, 1, commitBean.getId(), commitBean.getUserName(), outPosition, true, 0);
            }

            @Override
            public void onSpaceItemCommitReplayAdapterClick(SpaceBean bean, SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean replayBean, int commitPosition, int replayPosition, int outPosition) {
                //item二级评论回复
                initEditDialog(bean, linearLayoutManager, commitPosition, 1, replayBean.getId(), replayBean.getUserName(), replayPosition, false, outPosition);
            }
        });
    }

    /**
     * 全局事件监听器监听软键盘显示与隐藏
     */
    private void initListener() {
        // The decor view's root height is the full window height against which the visible frame
        // is measured.
        final View rootview = getActivity().getWindow().getDecorView();
        // Runs on every layout pass of the list, so realKeyboardHeight is refreshed whenever the
        // keyboard opens or closes.
        getBinding().spaceRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at 0 and keeps its last value between passes, since the listener object lives
            // as long as its registration.
            private int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                getBinding().spaceRecyclerView.getWindowVisibleDisplayFrame(r);
                int screenHeightInner = rootview.getRootView().getHeight();
                // Example: root 1920, visible frame top 72 (status bar) and bottom 1120 give 1920
                // - 1048 = 872; subtracting the 72 px status bar below leaves 800 for the
                // keyboard.
                int keyboardHeight = screenHeightInner - (r.bottom - r.top);
                // Above 100 px the difference is treated as a keyboard and the status bar height
                // is reset; the reflection below sets it again when it succeeds.
                if (keyboardHeight > 100) {
                    statusBarHeight = 0;
                }
                // Reads the platform's internal status_bar_height dimen id by reflection and
                // resolves it to pixels; on any failure the stack trace is printed and
                // statusBarHeight keeps its earlier value.
                try {
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = getActivity().getResources().getDimensionPixelSize(x);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Without a keyboard this comes out near 0; the scroll in isHeyBoardShow relies on
                // it being the keyboard's own height.
                realKeyboardHeight = keyboardHeight - statusBarHeight;

            }
        });
    }

    /**
     * 初始化回复评论dialog
     *
     * @param spaceBean
     * @param linearLayoutManager
     * @param position
     */
    private void initEditDialog(final SpaceBean spaceBean, final LinearLayoutManager linearLayoutManager, final int position, final int where, final int commitId, final String replayName
            , final int outPosition, final boolean isItemCommitClick, final int itemCommitPos) {
        // A fresh instance each call, so the isAdded check passes and the dialog is added every
        // time.
        final EditDialog dialog = new EditDialog();
        Bundle bundle = new Bundle();
        bundle.putString("needId", "" + spaceBean.getId());
        // IS_REPLAY carries where (0 comment on the post, 1 reply to a comment) so the dialog
        // receives which kind it is.
        bundle.putInt("IS_REPLAY", where);
        dialog.setArguments(bundle);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        if (!dialog.isAdded()) {
            // commitAllowingStateLoss avoids an exception if the activity state was already saved,
            // at the risk of the add being lost on restore.
            ft.add(dialog, TAG).commitAllowingStateLoss();
        }
        dialog.setDialogCallback(new EditDialog.DialogCallback() {
            @Override
            public void sendBtnClick(final String content, List<String> mListData) {
                // Same where flag as in the arguments: 0 posts a top-level comment for position,
                // anything else posts a reply carrying the reply target fields.
                if (where == 0) {
                    getViewModel().comment(spaceBean, content, mListData, position);
                } else {
                    getViewModel().commentReplay(spaceBean, content, mListData, position, commitId, replayName, outPosition, isItemCommitClick, itemCommitPos);
                }

            }

            @Override
            public void isHeyBoardShow() {
                //主动跳至对应的view
                try {
                    // The 300 ms delay gives the keyboard time to open so realKeyboardHeight
                    // reflects it before the scroll distance is computed.
                    getBinding().spaceRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            View view;
                            // A top-level comment scrolls to the post at position; a reply scrolls
                            // to the item at outPosition.
                            if (where == 0) {
                                view = linearLayoutManager.findViewByPosition(position);
                            } else {
                                view = linearLayoutManager.findViewByPosition(outPosition);
                            }
                            // findViewByPosition returns null when the item is not laid out, for
                            // example scrolled far off screen; then nothing scrolls.
                            if (view == null) {
                                return;
                            }
                            int height = view.getHeight();
                            int top = view.getTop();
                            // Distance that brings the item's bottom to 60 dp above the keyboard.
                            // Example: screen 1920, keyboard 800, 60 dp = 180 px gives a target
                            // line of 940; an item with top 700 and height 400 ends at 1100, so
                            // the list scrolls by 160. A negative result scrolls the other way.
                            int i = height + top - (screenHeight - realKeyboardHeight - DensityUtil.dp2px(60f));
                            getBinding().spaceRecyclerView.smoothScrollBy(0, i);
                        }
                    }, 300);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
    }

    /**
     * 点赞数据更新
     *
     * @param data
     * @param spaceBean
     * @param positionIn
     */
    private void updateData(List<SpaceBean> data, SpaceBean spaceBean, int positionIn, String selfId) {
        // A null list skips the update entirely, before the bean's likes are touched.
        if (data == null) {
            return;
        }
        //获取点赞数据列表
        List<SpaceBean.ThumbsupListBean> thumbsupListBeans = spaceBean.getThumbsupList();
        if (thumbsupListBeans == null) {
            return;
        }
        // With likers a and b this builds "a, b, "; prefixed with ", " it becomes ", a, b, ",
        // which contains ", b, " for selfId b.
        StringBuilder idStr = new StringBuilder();
        for (SpaceBean.ThumbsupListBean thumbsupListBean : thumbsupListBeans) {
            idStr.append(thumbsupListBean.getUserGuid());
            idStr.append(", ");
        }
        // Matching compares selfId with each whole liker guid in the joined list, then exact
        // equals on removal. Every entry whose guid equals selfId is removed; otherwise one entry
        // for the current user is appended. The bean's list is changed in place.
        if ((", " + idStr).contains(", " + selfId + ", ")) {
            //已点赞，进行取消点赞的操作
            for (Iterator<SpaceBean.ThumbsupListBean> it = thumbsupListBeans.iterator(); it.hasNext(); ) {
                SpaceBean.ThumbsupListBean thumbsupListBeanI = it.next();
                if (thumbsupListBeanI.getUserGuid().equals(selfId)) {
                    // Removing through the iterator allows deleting while looping without a
                    // ConcurrentModificationException.
                    it.remove();
                }
            }
        } else {
            //没有点赞，进行点赞的操作
            String loginName = UserManage.getInstance().getUserInfo().getUserName();
            SpaceBean.ThumbsupListBean thumbsupListBeanIn = new SpaceBean.ThumbsupListBean();
            thumbsupListBeanIn.setUserName(loginName);
            thumbsupListBeanIn.setUserGuid(selfId);
            thumbsupListBeans.add(thumbsupListBeanIn);
        }
        if (spaceSearchHomeAdapter != null) {
            // Redraws position positionIn from the fragment's own list.
            spaceSearchHomeAdapter.setSpaceHomeAdapterDataChange(positionIn, data);
        }
    }

    /**
     * 评论
     *
     * @param data
     * @param spaceBean
     * @param positionIn
     * @param commentText
     * @param commentId
     */
    private void updateCommitData(List<SpaceBean> data, SpaceBean spaceBean, int positionIn, String commentText, String commentId) {
        if (data == null) {
            return;
        }
        List<SpaceBean.LearnTipCommentLisetBean> learnTipCommentLiset = spaceBean.getLearnTipCommentLiset();
        if (learnTipCommentLiset == null) {
            return;
        }
        String unitName = UserManage.getInstance().getUserInfo().getUnitName();
        String userguid = UserManage.getInstance().getUserInfo().getUserGuid();
        String loginName = UserManage.getInstance().getUserInfo().getUserName();
        SpaceBean.LearnTipCommentLisetBean bean = new SpaceBean.LearnTipCommentLisetBean();
        // The entry is built locally from the logged-in user's info and the id the server answered,
        // with create time, head image and tip id set empty and no replies yet.
        bean.setCommentText(commentText);
        bean.setCreateTime("");
        bean.setHeadImage("");
        // commentId must be a decimal integer; otherwise parseInt throws before anything has been
        // added, and commitSuccess logs it.
        bean.setId(Integer.parseInt(commentId));
        bean.setLearnTipCommentReplyList(new ArrayList<>());
        bean.setLearnTipId("");
        bean.setUnitName(unitName);
        bean.setUserGuid(userguid);
        bean.setUserName(loginName);
        learnTipCommentLiset.add(bean);
        if (spaceSearchHomeAdapter != null) {
            spaceSearchHomeAdapter.setSpaceHomeAdapterDataChange(positionIn, data);
        }
    }

    /**
     * 评论回复数据更新
     *
     * @param data
     * @param spaceBean
     * @param positionIn
     * @param commentText
     * @param replayNameIn
     * @param outPosition
     * @param isItemCommitClick
     * @param itemCommitPos
     */
    private void updateCommitReplayData(List<SpaceBean> data, SpaceBean spaceBean, int positionIn, String commentText, String replayNameIn
            , int outPosition, boolean isItemCommitClick, int itemCommitPos) {
        if (data == null) {
            return;
        }
        List<SpaceBean.LearnTipCommentLisetBean> learnTipCommentLiset = spaceBean.getLearnTipCommentLiset();
        if (learnTipCommentLiset == null) {
            return;
        }
        // 回复评论
        List<SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean> learnTipCommentReplyList;
        SpaceBean.LearnTipCommentLisetBean learnTipCommentLisetBean;
        // isItemCommitClick picks which index names the parent comment: positionIn when replying
        // to the comment itself, itemCommitPos otherwise. An index outside the comment list throws
        // and commitReplaySuccess logs it.
        if (isItemCommitClick) {//直接评论
            learnTipCommentLisetBean = learnTipCommentLiset.get(positionIn);
            learnTipCommentReplyList = learnTipCommentLiset.get(positionIn).getLearnTipCommentReplyList();
        } else {//回复评论
            learnTipCommentLisetBean = learnTipCommentLiset.get(itemCommitPos);
            learnTipCommentReplyList = learnTipCommentLiset.get(itemCommitPos).getLearnTipCommentReplyList();
        }
        Random random = new Random();
        // A local id in 10000..99999, since nextDouble is below 1: for example 0.5 gives 45000 +
        // 10000 = 55000.
        int randomId = (int) (random.nextDouble() * 90000.0) + 10000;

        String loginName = UserManage.getInstance().getUserInfo().getUserName();
        SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean commentReplyListBean = new SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean();
        commentReplyListBean.setCommentText(commentText);
        commentReplyListBean.setCreateTime("");
        commentReplyListBean.setHeadImage("");
        commentReplyListBean.setId(randomId);
        // The addressee name is the author of the comment or reply being answered, as passed from
        // the click.
        commentReplyListBean.setYUserName(replayNameIn);
        commentReplyListBean.setUserName(loginName);
        // A null reply list means the reply is not stored, yet the adapter below is still told to
        // redraw.
        if (learnTipCommentReplyList != null) {
            learnTipCommentReplyList.add(commentReplyListBean);
            learnTipCommentLisetBean.setLearnTipCommentReplyList(learnTipCommentReplyList);

        }

        if (spaceSearchHomeAdapter != null) {
            // The reply redraw uses outPosition as the list position, whereas likes and comments
            // redraw positionIn.
            spaceSearchHomeAdapter.setSpaceHomeAdapterDataReplayChange(outPosition, data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen started with request 0 triggers a reload, and only when it
        // returns OK with isFromSpace true.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        boolean isFromSpace = bundle.getBoolean("isFromSpace");
                        if (isFromSpace) {
                            getViewModel().getListData(false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives view model results for the fragment; its mList follows the adapter contents and is
     * the list that like, comment and reply updates redraw from.
     */
    SpaceSearchViewModelCallBack mSpaceSearchViewModelCallBack = new SpaceSearchViewModelCallBack() {
        // Replaced on loadData, appended on loadMoreData.
        private List<SpaceBean> mList = new ArrayList<>();

        @Override
        public void loadData(List<SpaceBean> spaceBeans) {
            if (spaceSearchHomeAdapter != null) {
                if (spaceBeans != null) {
                    // An empty result swaps the list for the no-data view; a null result changes
                    // nothing.
                    if (spaceBeans.size() == 0) {
                        getBinding().spaceNoData.setVisibility(View.VISIBLE);
                        getBinding().mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        getBinding().spaceNoData.setVisibility(View.GONE);
                        getBinding().mRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    // mList holds its own copy of the elements, so clearing or appending to it
                    // leaves the view model's list alone.
                    mList.clear();
                    mList.addAll(spaceBeans);
                    spaceSearchHomeAdapter.setSpaceHomeAdapterData(spaceBeans);
                }
            }
        }

        @Override
        public void loadMoreData(List<SpaceBean> spaceBeans) {
            // Shows the list even when the extra page is null, in which case nothing is appended.
            getBinding().spaceNoData.setVisibility(View.GONE);
            getBinding().mRefreshLayout.setVisibility(View.VISIBLE);
            if (spaceSearchHomeAdapter != null) {
                if (spaceBeans != null) {
                    Log.e(TAG, "-----加载更多---- " + spaceBeans.size());
                    mList.addAll(spaceBeans);
                    spaceSearchHomeAdapter.setSpaceHomeAdapterMoreData(spaceBeans);
                }
            }
        }

        @Override
        public void searchError() {
            getBinding().spaceNoData.setVisibility(View.VISIBLE);
            getBinding().mRefreshLayout.setVisibility(View.GONE);
        }

        @Override
        public void onLoadMoreComplete(boolean loadmore) {
            getBinding().spaceNoData.setVisibility(View.GONE);
            getBinding().mRefreshLayout.setVisibility(View.VISIBLE);
            // The flag is passed straight to the refresh layout to end the load-more state.
            getBinding().mRefreshLayout.finishLoadmore(loadmore);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }

        @Override
        public void onPraise(SpaceBean spaceBean, int positionIn, String userguid) {
            //点赞数据更改
            updateData(mList, spaceBean, positionIn, userguid);
        }

        @Override
        public void commitSuccess(SpaceBean spaceBean, int positionIn, String commentText, String commentId) {
            // Exceptions from the local update, such as a non-numeric id, are logged instead of
            // crashing.
            try {//评论数据更改
                updateCommitData(mList, spaceBean, positionIn, commentText, commentId);
            } catch (Exception e) {
                Log.e(TAG, "评论： " + e.getMessage());
            }

        }

        @Override
        public void commitReplaySuccess(SpaceBean spaceBean, int positionIn, String commentText, String replayNameIn
                , int outPosition, boolean isItemCommitClick, int itemCommitPos) {
            try {//回复数据更改
                updateCommitReplayData(mList, spaceBean, positionIn, commentText, replayNameIn, outPosition, isItemCommitClick, itemCommitPos);
            } catch (Exception e) {
                Log.e(TAG, "回复评论： " + e.getMessage());
            }
        }
    };


    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            getViewModel().getListData(false);
        }
    };

    OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
            // The only call in this fragment that passes true.
            getViewModel().getListData(true);
        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Cancel closes the whole host activity, not just this fragment.
            if (id == R.id.layoutCancel) {
                getActivity().finish();
            } else if (id == R.id.spaceSearchMine) {//我的发布
                //跳转到我的发布页
                MyForumListActivity.start(getActivity(), 1);
            }
        }
    };


}
