/*
 * Shows a pull-to-refresh, load-more feed of forum posts with likes, comments, replies and a
 * banner for unread messages. The view model fetches data and reports back through
 * spaceRecyclerViewCallBack, which keeps its own copy of the loaded posts. When a like, comment or
 * reply succeeds, the matching update method edits that post's nested lists in place and asks
 * SpaceHomeAdapter to redraw the item. Comment and reply text is typed into an EditDialog: its
 * send button calls the view model, and its keyboard callback scrolls the target item above the
 * keyboard, using a height measured by a global layout listener. Child screens opened for result
 * trigger a list reload or an unread-count reload when they return RESULT_OK.
 */
package com.ixmelio.information.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.cydadex.forum.activity.CreateNewForumActivity;
import com.cydadex.forum.activity.ForumDetailActivity;
import com.cydadex.forum.activity.ForumMessageActivity;
import com.cydadex.forum.activity.PayAttentionActivity;
import com.cydadex.forum.activity.SpacePersonalDataActivity;
import com.cydadex.forum.activity.SpaceSearchActivity;
import com.cydadex.forum.dialog.EditDialog;
import com.cydadex.forum.entity.ForumCommentList;
import com.cydadex.forum.entity.SpaceBean;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.theme.ThemeEnum;
import com.cydadex.library.theme.ThemeManage;
import com.cydadex.library.utils.AndroidDevices;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.ixmelio.information.R;
import com.ixmelio.information.activity.MainActivity;
import com.ixmelio.information.adapter.SpaceHomeAdapter;
import com.ixmelio.information.databinding.FragmentSpaceBinding;
import com.ixmelio.information.viewmodel.SpaceViewHolder;
import com.ixmelio.information.viewmodel.callbacks.SpaceRecyclerViewCallBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * The generic arguments tie getViewModel() to SpaceViewHolder and getBinding() to the binding
 * generated for fragment_space, the layout returned by getLayoutId.
 */
public class SpaceFragment extends BaseFragment<SpaceViewHolder, FragmentSpaceBinding> {

    /**
     * dialog保存用的text啊键
     */
    static final String TAG = "SpaceFragment";
    /**
     * Request code for CreateNewForumActivity. A RESULT_OK with this code reloads the first page
     * and re-registers the keyboard listener.
     */
    private final int CREATE_NEW_FORUM = 2;//新建论坛
    /**
     * Request code for SpacePersonalDataActivity, which opens from a post author's avatar. On
     * return it is handled the same way as CREATE_NEW_FORUM.
     */
    private final int CREATE_NEW_FORUM_HEADER = 3;
    /**
     * Created in initRecycler but only set on the RecyclerView when loadData delivers a page, so
     * the list shows nothing before data arrives.
     */
    SpaceHomeAdapter spaceHomeAdapter;

    /**
     * Read once in initViews and used as the reference height when computing how far to scroll an
     * item above the keyboard.
     */
    private int screenHeight;//屏幕高度
    /**
     * Written by the global layout listener on every layout pass and read by the delayed scroll in
     * isHeyBoardShow. It stays 0 until the first pass.
     */
    private int realKeyboardHeight;//实际软键盘高度
    /**
     * Kept so initListener can remove the previous listener before adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;


    public static SpaceFragment getInstance() {
        Bundle bundle = new Bundle();
        SpaceFragment spaceFragment = new SpaceFragment();
        spaceFragment.setArguments(bundle);
        return spaceFragment;
    }

    @Override
    public void onInit() {
        getViewModel().init();
    }

    @Override
    public void initViews() {
        // The view model is created here, so setListener and onInit, which both call
        // getViewModel(), rely on initViews having run first.
        setViewModel(new SpaceViewHolder());
        initRecycler();
        initTheme(ThemeManage.getInstance().getThemeEnum(getActivity().getApplication()));

        //屏幕高度
        screenHeight = AndroidDevices.getScreenHeight(getActivity());
    }


    @Override
    public void setListener() {
        //注册
        ThemeManage.getInstance().addThemeChangeListener(onThemeChangeListener);
        // Every result from the view model comes back through this one callback: list pages,
        // refresh and load-more completion, like and comment outcomes, and unread counts.
        getViewModel().setOnViewModelCallback(spaceRecyclerViewCallBack);

        //刷新和加载
        getBinding().mSpaceRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mSpaceRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);
        // With auto load-more off, a new page is requested only when the user pulls up, through
        // mLoadMoreListener.
        getBinding().mSpaceRefreshLayout.setEnableAutoLoadmore(false);

        getBinding().spaceAdd.setOnClickListener(onClickListener);
        getBinding().spaceSearch.setOnClickListener(onClickListener);
        getBinding().spaceAddFriend.setOnClickListener(onClickListener);
        initListener();
    }

    /**
     * 初始化recycler
     */
    private void initRecycler() {
        if (spaceHomeAdapter != null) {
            spaceHomeAdapter = null;
        }
        spaceHomeAdapter = new SpaceHomeAdapter(getContext());
        // Stable ids let the RecyclerView keep item views across data notifications. This holds
        // only if the adapter returns a fixed id for each post.
        spaceHomeAdapter.setHasStableIds(true);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        getBinding().spaceRecyclerView.setLayoutManager(linearLayoutManager);

        // Up to 100 off-screen item views are kept without rebinding.
        getBinding().spaceRecyclerView.setItemViewCacheSize(100);
        spaceHomeAdapter.setSpaceHomeAllItemClick(new SpaceHomeAdapter.SpaceHomeAllItemClick() {
            @Override
            public void onPopupLikeClick(SpaceBean spaceBean, int position) {
                // This only asks the view model. The local like list changes later, in onPraise
                // and then updateData.
                getViewModel().praise(spaceBean, position);
            }

            // Opens the dialog in comment mode (IS_REPLAY 0). The comment id, reply name, outer
            // position and itemCommitPos are not used in this mode.
            @Override
            public void onPopupCommitClick(SpaceBean spaceBean, int position) {
                //点击评论按钮后
                initEditDialog(spaceBean, linearLayoutManager, position, 0, 0, "", 0, false, 0);
            }

            @Override
            public void onItemPopupClick(SpaceBean spaceBean, int position) {
                Intent intent = new Intent();
                // The post id is passed as a String under key1. ForumDetailActivity returns under
                // request code 0, which onActivityResult handles.
                intent.putExtra("key1", "" + spaceBean.getId());
                intent.setClass(getActivity(), ForumDetailActivity.class);
                startActivityForResult(intent, 0);
            }

            @Override
            public void onItemOutHeaderClick(String headerImage) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SpacePersonalDataActivity.class);
                intent.putExtra("space_personal_data_1", headerImage);
                startActivityForResult(intent, CREATE_NEW_FORUM_HEADER);
            }

            // Reply to a top-level comment. isItemCommitClick is true, so updateCommitReplayData
            // indexes the comment list with position, and the comment's id and author name become
            // the reply target.
            @Override
            public void onSpaceItemCommitAdapterClick(SpaceBean spaceBean,
                                                      SpaceBean.LearnTipCommentLisetBean learnTipCommentLisetBean, int position, int outPosition) {

                //点击 评论

                initEditDialog(spaceBean, linearLayoutManager, position, 1, learnTipCommentLisetBean.getId(), learnTipCommentLisetBean.getUserName(), outPosition, true, 0);
            }

            // Reply to a reply. isItemCommitClick is false, so itemCommitPos selects the comment
            // whose reply list receives the new entry.
            @Override
            public void onSpaceItemCommitReplayAdapterClick(SpaceBean spaceBean, SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean replyBean, int position, int outPosition, int itemCommitPos) {
                //评论 回复 具体

                initEditDialog(spaceBean, linearLayoutManager, position, 1, replyBean.getId(), replyBean.getUserName(), outPosition, false, itemCommitPos);
            }

            @Override
            public void onItemHeaderClick(ForumCommentList forumCommentList, int position) {
                recyclerViewHeaderClick(forumCommentList, position);
            }
        });
    }

    /**
     * 软键盘弹起监听;
     * 用根View高度减去可见区域高度，再减去状态栏高度，得到实际软键盘高度
     */
    private void initListener() {
        // The decor view's root height is the full height that the visible frame is compared
        // against.
        View myLayout = getActivity().getWindow().getDecorView();
        ViewTreeObserver observer = getBinding().spaceRecyclerView.getViewTreeObserver();
        // Removing the previous listener before adding a fresh one keeps repeated calls from
        // setListener and onActivityResult from stacking listeners on this observer.
        if (globalLayoutListener != null) {
            observer.removeOnGlobalLayoutListener(globalLayoutListener);
        }
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Persists across layout passes and keeps its last value if the reflection lookup
            // below fails.
            private int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取View可见区域的bottom
                getBinding().spaceRecyclerView.getWindowVisibleDisplayFrame(rect);
                //获取屏幕的高度
                int screenHeight = myLayout.getRootView().getHeight();
                //计算键盘高度
                int keyboardHeight = screenHeight - (rect.bottom - rect.top);
                if (keyboardHeight > 100) {
                    statusBarHeight = 0;
                }
                try {
                    // Reads the platform's status_bar_height resource id by reflection on the
                    // internal dimen class, then resolves it to pixels. Any failure is caught and
                    // its stack trace printed.
                    Class<?> aClass = Class.forName("com.android.internal.R$dimen");
                    Object object = aClass.newInstance();
                    int height1 = Integer.parseInt(aClass.getField("status_bar_height").get(object).toString());
                    statusBarHeight = getActivity().getResources().getDimensionPixelSize(height1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Example: a root height of 1920 with a visible frame from top 72 to bottom 1120
                // gives 1920 - 1048 = 872, and a 72 px status bar leaves 800. With the keyboard
                // hidden and a frame from 72 to 1920, the result is 72 - 72 = 0.
                realKeyboardHeight = keyboardHeight - statusBarHeight;
            }
        };
        observer.addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * 弹出评论/回复输入框
     *
     * @param IS_REPLAY 0 为评论，其他为回复
     */
    private void initEditDialog(SpaceBean spaceBean, LinearLayoutManager linearLayoutManager, int position, int IS_REPLAY,
                                int commitId, String rePlayName, int outPosition, boolean isItemCommitClick, int itemCommitPos) {
        // The arguments carry the post id and the mode. The dialog is added by tag with
        // commitAllowingStateLoss, so the commit does not throw if the activity state has already
        // been saved.
        EditDialog editDialog = new EditDialog();
        Bundle bundle = new Bundle();
        bundle.putString("needId", spaceBean.getId() + "");
        bundle.putInt("IS_REPLAY", IS_REPLAY);
        editDialog.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (!editDialog.isAdded()) {
            transaction.add(editDialog, TAG).commitAllowingStateLoss();
        }
        // Both callbacks capture this call's arguments, so each dialog acts only on the post and
        // comment it was opened for.
        editDialog.setDialogCallback(new EditDialog.DialogCallback() {
            @Override
            public void sendBtnClick(String changeData, List<String> imgs) {
                // Mode 0 posts a new comment. Any other value posts a reply, carrying the target
                // comment id, name and positions through to commitReplaySuccess.
                if (IS_REPLAY == 0) {
                    getViewModel().comment(spaceBean, changeData, imgs, position);
                } else {
                    getViewModel().commentReplay(spaceBean, changeData, imgs, position, commitId, rePlayName, outPosition, isItemCommitClick, itemCommitPos);
                }
            }

            @Override
            public void isHeyBoardShow() {
                try {
                    // The 300 ms delay lets the layout listener record the keyboard height after
                    // the keyboard opens, before the scroll offset is computed from
                    // realKeyboardHeight.
                    getBinding().spaceRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            View viewByPosition;
                            // Comment mode scrolls to the post at position. Reply mode uses
                            // outPosition, the post's adapter position, because position then
                            // indexes the comment list.
                            if (IS_REPLAY == 0) {
                                viewByPosition = linearLayoutManager.findViewByPosition(position);
                            } else {
                                viewByPosition = linearLayoutManager.findViewByPosition(outPosition);
                            }
                            // findViewByPosition returns null for an item that is not currently
                            // laid out, and then no scroll happens.
                            if (viewByPosition == null) {
                                return;
                            }
                            int top = viewByPosition.getTop();
                            int height = viewByPosition.getHeight();
                            // diff is the item's bottom edge in RecyclerView coordinates.
                            int diff = height + top;
                            int mCompute;
                            int visibilityOne = getBinding().spaceHasReLL.getRoot().getVisibility();
                            // Example: an item with top 800 and height 400 gives diff 1200. With
                            // screenHeight 1920, realKeyboardHeight 800 and 60dp as 180 px at 3x
                            // density, the visible limit is 940, so the list scrolls up by 260 px.
                            // A negative result scrolls down. While the unread banner is showing,
                            // 120dp is reserved instead of 60dp.
                            if (visibilityOne == View.GONE) {
                                mCompute = diff - (screenHeight - realKeyboardHeight - DensityUtil.dp2px(60f));//盖楼高度
                            } else {
                                mCompute = diff - (screenHeight - realKeyboardHeight - DensityUtil.dp2px(120f));
                            }
                            getBinding().spaceRecyclerView.smoothScrollBy(0, mCompute);
                        }
                    }, 300);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });
    }

    /**
     * Used for both adapter header taps and banner taps. The position argument becomes the
     * MainActivity badge number and is sent as key1 to ForumMessageActivity with key2 = 1; the
     * result returns under request code 0.
     */
    private void recyclerViewHeaderClick(ForumCommentList forumCommentList, int position) {
        Log.e("TAG", "SDADA   " + position);
        // The cast expects the host to be MainActivity. The null check covers getActivity()
        // returning null after detach.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.setBadgeSpaceItemNum(position);
        }
        Intent intent = new Intent();
        intent.putExtra("key1", position);
        intent.putExtra("key2", 1);
        intent.setClass(getActivity(), ForumMessageActivity.class);
        startActivityForResult(intent, 0);
    }

    private void initTheme(ThemeEnum themeEnum) {
        if (themeEnum == ThemeEnum.default_theme) {
        } else if (themeEnum == ThemeEnum.huoli_cheng_theme) {
        } else if (themeEnum == ThemeEnum.shu_nian_theme) {
        }
    }

    /**
     * 更新模拟点赞数据
     */
    final void updateData(List<SpaceBean> spaceBeanList, SpaceBean spaceBean, int position, String userId) {
        // Toggles userId's like on spaceBean by editing its thumbs-up list in place, then redraws
        // the item at position. A null post list or a null thumbs-up list leaves everything
        // unchanged.
        if (spaceBeanList == null) {
            return;
        }
        List<SpaceBean.ThumbsupListBean> thumbsupListBeans = spaceBean.getThumbsupList();
        if (thumbsupListBeans == null) {
            return;
        }
        // Membership is tested by joining the guids as "a, b, " and searching ", a, b, " for ",
        // userId, ". For example, userId "b" matches and its like is removed, while "a" does not
        // match a guid "ab" because of the surrounding separators.
        StringBuilder data = new StringBuilder();
        for (SpaceBean.ThumbsupListBean thumbsupListBean : thumbsupListBeans) {
            data.append(thumbsupListBean.getUserGuid()).append(", ");
        }
        if ((", " + data).contains(", " + userId + ", ")) {
            //曾经点过 , 取消操作

            Iterator<SpaceBean.ThumbsupListBean> iterator = thumbsupListBeans.iterator();
            // Every entry with a matching guid is removed, so duplicated likes are all cleared in
            // one pass.
            while (iterator.hasNext()) {
                SpaceBean.ThumbsupListBean itemBean = iterator.next();
                String userGuid = itemBean.getUserGuid();
                if (userGuid.equals(userId)) {
                    //删除
                    iterator.remove();
                }
            }
        } else {
            //没有点过,点赞操作
            String userName = UserManage.getInstance().getUserInfo().getUserName();
            // The new like is appended with the user name from UserManage and the given userId.
            SpaceBean.ThumbsupListBean thumbsupListBean = new SpaceBean.ThumbsupListBean();
            thumbsupListBean.setUserName(userName);
            thumbsupListBean.setUserGuid(userId);
            thumbsupListBeans.add(thumbsupListBean);
        }
        if (spaceHomeAdapter != null) {
            // Passes the whole list and the position; the adapter redraws that item from the list.
            spaceHomeAdapter.setSpaceHomeAdapterDataChange(position, spaceBeanList);
        }
    }

    //评论
    final void updateCommitData(List<SpaceBean> spaceBeanList, SpaceBean spaceBean, int position, String content, String id) {
        // Appends the user's new comment, with the server id, to spaceBean's comment list.
        // Integer.parseInt throws on a non-numeric id before anything is added, and commitSuccess
        // catches and logs it, so the list stays unchanged.
        if (spaceBeanList == null) {
            return;
        }
        List<SpaceBean.LearnTipCommentLisetBean> learnTipCommentLiset = spaceBean.getLearnTipCommentLiset();
        if (learnTipCommentLiset == null) {
            return;
        }
        //可以评论
        String unitName = UserManage.getInstance().getUserInfo().getUnitName();
        String userGuid = UserManage.getInstance().getUserInfo().getUserGuid();
        String userName = UserManage.getInstance().getUserInfo().getUserName();
        SpaceBean.LearnTipCommentLisetBean learnTipCommentLisetBean = new SpaceBean.LearnTipCommentLisetBean();
        learnTipCommentLisetBean.setCommentText(content);
        learnTipCommentLisetBean.setCreateTime("");
        learnTipCommentLisetBean.setHeadImage("");
        learnTipCommentLisetBean.setId(Integer.parseInt(id));
        // Starts with an empty, mutable reply list so that later replies to this comment can be
        // appended in updateCommitReplayData.
        learnTipCommentLisetBean.setLearnTipCommentReplyList(new ArrayList<>());
        learnTipCommentLisetBean.setLearnTipId("");
        learnTipCommentLisetBean.setUnitName(unitName);
        learnTipCommentLisetBean.setUserGuid(userGuid);
        learnTipCommentLisetBean.setUserName(userName);
        learnTipCommentLiset.add(learnTipCommentLisetBean);
        if (spaceHomeAdapter != null) {
            spaceHomeAdapter.setSpaceHomeAdapterDataChange(position, spaceBeanList);
        }
    }

    //点击  回复
    //点击内层的回复
    final void updateCommitReplayData(List<SpaceBean> spaceBeanList, SpaceBean spaceBean, int position, String content,
                                      String userName, int outPosition, boolean isItemCommitClick, int itemCommitPos) {
        // Adds a reply under one comment of spaceBean. isItemCommitClick picks the index: position
        // for a reply to the comment itself, itemCommitPos for a reply to one of its replies. An
        // index outside the comment list throws IndexOutOfBoundsException, which
        // commitReplaySuccess catches and logs.
        if (spaceBeanList == null) {
            return;
        }
        List<SpaceBean.LearnTipCommentLisetBean> learnTipCommentLisetBeans = spaceBean.getLearnTipCommentLiset();
        if (learnTipCommentLisetBeans == null) {
            return;
        }
        Log.e("TAG", "  position " + position + " outPosition " + outPosition + " learnTipCommentLisetBeans 长度 " + learnTipCommentLisetBeans.size() + " " + isItemCommitClick + " 评论列表外层 adapter位置 " + itemCommitPos);

        SpaceBean.LearnTipCommentLisetBean learnTipCommentLisetBean;
        List<SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean> learnTipCommentReplyList;
        if (isItemCommitClick) {
            //第一层
            learnTipCommentLisetBean = learnTipCommentLisetBeans.get(position);
            learnTipCommentReplyList = learnTipCommentLisetBeans.get(position).getLearnTipCommentReplyList();
        } else {
            //第二层
            learnTipCommentLisetBean = learnTipCommentLisetBeans.get(itemCommitPos);
            learnTipCommentReplyList = learnTipCommentLisetBeans.get(itemCommitPos).getLearnTipCommentReplyList();
        }
        // nextDouble is in [0, 1). Multiplied by 90000 and truncated it gives 0 to 89999, and
        // adding 10000 gives a local id from 10000 to 99999; for example 0.5 gives 55000.
        int id = (int) (new Random().nextDouble() * (99999 - 10000 + 1)) + 10000;
        String userName1 = UserManage.getInstance().getUserInfo().getUserName();
        SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean learnTipCommentReplyListBean1 = new SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean();
        learnTipCommentReplyListBean1.setCommentText(content);
        learnTipCommentReplyListBean1.setCreateTime("");
        learnTipCommentReplyListBean1.setHeadImage("");
        learnTipCommentReplyListBean1.setId(id);
        // The replied-to user's name goes in YUserName and the current user's name in UserName.
        learnTipCommentReplyListBean1.setYUserName(userName);
        learnTipCommentReplyListBean1.setUserName(userName1);
        // If the comment has no reply list, the new reply is dropped, but the item is still
        // redrawn.
        if (learnTipCommentReplyList != null) {
            learnTipCommentReplyList.add(learnTipCommentReplyListBean1);
            learnTipCommentLisetBean.setLearnTipCommentReplyList(learnTipCommentReplyList);
        }
        if (spaceHomeAdapter != null) {
            // Redraws by outPosition, the post's adapter position, not by position.
            spaceHomeAdapter.setSpaceHomeAdapterDataReplayChange(outPosition, spaceBeanList);
        }
    }

    //更新RecyclerView头数据
    final void addRecyclerViewHeader(ForumCommentList forumCommentList, int totalCount) {
        // A positive count shows the unread banner with the avatar and the "N条消息" text, so 3 gives
        // "3条消息". Zero or less hides the banner.
        if (totalCount > 0) {
            int visibilityGone = getBinding().spaceHasReLL.getRoot().getVisibility();
            if (visibilityGone == View.GONE) {
                getBinding().spaceHasReLL.getRoot().setVisibility(View.VISIBLE);
            }
            ImageLoader.displayImage(getBinding().spaceHasReLL.imageAvatar,
                    forumCommentList.getHeadImage(), R.mipmap.default_head);

            String data = totalCount + "条消息";
            getBinding().spaceHasReLL.textNewMessageNum.setText(data);

            // The click listener is replaced on each call and captures this call's count. The
            // visibility check ignores taps while the banner is hidden.
            getBinding().spaceHasReLL.getRoot().setOnClickListener(view -> {
                int visibility = getBinding().spaceHasReLL.getRoot().getVisibility();
                if (visibility == View.VISIBLE) {
                    recyclerViewHeaderClick(forumCommentList, totalCount);
                }
            });
        } else {
            getBinding().spaceHasReLL.getRoot().setVisibility(View.GONE);
        }
    }

    //总的回调
    SpaceRecyclerViewCallBack spaceRecyclerViewCallBack = new SpaceRecyclerViewCallBack() {
        // Local copy of every loaded post. loadData replaces it, loadMoreData appends to it, and
        // the like, comment and reply updates edit it and pass it to the adapter.
        private List<SpaceBean> mList = new ArrayList<>();
        // The last count from onUnReadMessageNum, read when the delayed header update runs.
        private int totalCount = 0; //头部消息数

        @Override
        public void loadData(List<SpaceBean> list) {
            if (spaceHomeAdapter == null || list == null) {
                return;
            }
            mList.clear();
            mList.addAll(list);
            // The adapter is attached on the first page load and again on each refresh.
            getBinding().spaceRecyclerView.setAdapter(spaceHomeAdapter);
            spaceHomeAdapter.setSpaceHomeAdapterData(list);
        }

        @Override
        public void loadMoreData(List<SpaceBean> list) {
            if (spaceHomeAdapter == null || list == null) {
                return;
            }
            Log.e(TAG, "......loadMore......   " + list.size());
            mList.addAll(list);
            spaceHomeAdapter.setSpaceHomeAdapterMoreData(list);
        }

        @Override
        public void onLoadMoreComplete(boolean b) {
            // b is passed to finishLoadmore as its success flag.
            getBinding().mSpaceRefreshLayout.finishLoadmore(b);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mSpaceRefreshLayout.finishRefresh();
        }

        @Override
        public void onPraise(SpaceBean spaceBean, int position, String userId) {
            updateData(mList, spaceBean, position, userId);
        }

        @Override
        public void commitSuccess(SpaceBean spaceBean, int position, String content, String id) {
            try {
                updateCommitData(mList, spaceBean, position, content, id);
            } catch (Exception e) {
                Log.e(TAG, "评论： " + e.getMessage());
            }
        }

        @Override
        public void commitReplaySuccess(SpaceBean spaceBean, int position, String content, String userName,
                                        int outPosition, boolean isItemCommitClick, int itemCommitPos) {
            try {
                updateCommitReplayData(mList, spaceBean, position, content, userName, outPosition, isItemCommitClick, itemCommitPos);
            } catch (Exception e) {
                Log.e(TAG, "回复评论： " + e.getMessage());
            }
        }

        // The lambda reads the totalCount field when it runs after 100 ms, so a count from
        // onUnReadMessageNum that arrives within that window is the one shown.
        @Override
        public void onUnReadMessage(ForumCommentList forumCommentList) {
            //头部消息
            getBinding().spaceRecyclerView.postDelayed(() -> addRecyclerViewHeader(forumCommentList, totalCount), 100);
        }

        @Override
        public void onUnReadMessageNum(int totalCount) {
            // A zero count hides the banner at once. A non-zero count only updates the badge here;
            // the banner appears through onUnReadMessage.
            this.totalCount = totalCount;
            if (totalCount == 0) {
                getBinding().spaceHasReLL.getRoot().setVisibility(View.GONE);
            }
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.setBadgeSpaceItemNum(totalCount);
            }
        }


    };


    //头部正常刷新操作
    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        // false requests the first page. Results arrive in loadData and onRefreshComplete.
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            //更新逻辑
            getViewModel().getListData(false);
        }
    };

    //加载更多操作
    OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
            // true requests the next page. Results arrive in loadMoreData and onLoadMoreComplete.
            getViewModel().getListData(true);
        }
    };


    //点击

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.spaceSearch://搜索
                    SpaceSearchActivity.start(getActivity());
                    break;
                case R.id.spaceAdd://新建论坛
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), CreateNewForumActivity.class);
                    intent.putExtra("key1", 1);
                    startActivityForResult(intent, CREATE_NEW_FORUM);
                    break;
                case R.id.spaceAddFriend://关注
                    PayAttentionActivity.start(getActivity());
                    break;
                default:
                    break;
            }
        }
    };

    //换肤
    ThemeManage.OnThemeChangeListener onThemeChangeListener = new ThemeManage.OnThemeChangeListener() {
        @Override
        public void onChange(ThemeEnum themeEnum) {
            // Re-reads the current theme from ThemeManage rather than using the passed themeEnum.
            initTheme(ThemeManage.getInstance().getThemeEnum(getActivity().getApplication()));
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_space;
    }

    /**
     * 刷新未读消息
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches the unread count each time the fragment becomes visible again.
        if (!hidden) {
            //可见
            getViewModel().getUnreadMessage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            //拿到Result做具体处理
            if (requestCode == 0) {
                Bundle extras = data.getExtras();
                if (extras == null) {
                    return;
                }
                boolean isFromSpace = extras.getBoolean("isFromSpace");
                boolean NeedChangeMSG = extras.getBoolean("Need_Change_MSG");
                if (isFromSpace) {
                    //刷新数据
                    getViewModel().getListData(false);
                }
                if (NeedChangeMSG) {
                    //重新获取消息条数 + 数据
                    getViewModel().getUnreadMessage();
                }
            }
            if (requestCode == CREATE_NEW_FORUM) {
                //新建论坛后刷新数据
                getViewModel().getListData(false);

                // Re-registers the keyboard listener after the child screen returns.
                initListener();
            }

            if (requestCode == CREATE_NEW_FORUM_HEADER) {
                getViewModel().getListData(false);
                initListener();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the listener added in setListener, so ThemeManage stops calling into this
        // fragment once its view is destroyed.
        ThemeManage.getInstance().removeThemeChangeListener(onThemeChangeListener);
    }
}
