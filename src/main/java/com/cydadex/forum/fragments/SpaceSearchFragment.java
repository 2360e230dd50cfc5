/*
 * Shows post search results in a refreshable list and lets the user like, comment on and reply to
 * posts found. A query typed in the search box or repeated by a tag tap, pull-to-refresh or
 * load-more goes through actDoSearch. actDoSearch sends it to one of four view-model search calls,
 * chosen by the selected tag index. Results return through mSpaceSearchViewModelCallBack, which
 * keeps its own copy of the loaded beans in allSpaceBean. Successful likes, comments and replies
 * patch those beans in place and tell the adapter to redraw, rather than reloading. Comment input
 * comes from an EditDialog, and the keyboard height measured by a global layout listener is used
 * to scroll the target item above the keyboard.
 */
package com.cydadex.forum.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cydadex.forum.R;
import com.cydadex.forum.activity.ForumDetailActivity;
import com.cydadex.forum.activity.MyForumListActivity;
import com.cydadex.forum.activity.SpacePersonalDataActivity;
import com.cydadex.forum.adapter.SpaceSearchHomeAdapter;
import com.cydadex.forum.databinding.SpaceSearchFgViewBinding;
import com.cydadex.forum.dialog.EditDialog;
import com.cydadex.forum.entity.SpaceBean;
import com.cydadex.forum.viewmodel.SpaceSearchViewModel;
import com.cydadex.forum.viewmodel.callbacks.SpaceSearchViewModelCallBack;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.utils.AndroidDevices;
import com.cydadex.library.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class SpaceSearchFragment extends BaseFragment<SpaceSearchViewModel, SpaceSearchFgViewBinding> {

    private static final String TAG = SpaceSearchFragment.class.getSimpleName();
    private SpaceSearchHomeAdapter spaceSearchHomeAdapter;
    /**
     * Index of the selected search tag, 0 to 3, in the same order as the array in btnBgSelect and
     * the cases in actDoSearch; it starts at 0, matching the content tag that initViews marks as
     * selected.
     */
    private int textViewNum = 0;
    /**
     * Last query, kept trimmed by the TextWatcher and overwritten by actDoSearch; tag taps,
     * refresh and load-more all repeat it, so before any typing they only hit the empty-query
     * branch.
     */
    private String searchContent = "";
    /**
     * Read once in initViews and used with realKeyboardHeight to find the visible area above the
     * keyboard when a comment dialog opens.
     */
    private int screenHeight;
    /**
     * Recomputed on every global layout pass of the list, so it holds the latest measured keyboard
     * height when the delayed scroll in isHeyBoardShow runs.
     */
    private int realKeyboardHeight;

    public static SpaceSearchFragment getInstance() {
        // Arguments are an empty Bundle; nothing in this class reads them back.
        Bundle args = new Bundle();
        SpaceSearchFragment fragment = new SpaceSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void search(String toString) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.space_search_fg_view;
    }

    @Override
    public void onInit() {
        getViewModel().init();
    }

    @Override
    public void initViews() {
        // The view model is created here, and both setListener and onInit call getViewModel, so
        // they rely on this having run first.
        setViewModel(new SpaceSearchViewModel());

        initRecycler();

        screenHeight = AndroidDevices.getScreenHeight(this.getActivity());

        // Gives the content tag the same selected state and colour that btnBgSelect(0) would, but
        // without starting a search.
        getBinding().spaceSearchContent.setSelected(true);
        getBinding().spaceSearchContent.setTextColor(getResources().getColor(R.color.bg_00A1FE));
    }

    @Override
    public void setListener() {
        // The callback must be registered before any search runs, or results, like and comment
        // outcomes would have nowhere to go.
        getViewModel().setOnViewModelCallback(mSpaceSearchViewModelCallBack);

        // 搜索类型标签
        getBinding().spaceSearchContent.setOnClickListener(onClickListener);
        // All four tags share one listener, which maps the view id to the tag index passed to
        // btnBgSelect.
        getBinding().spaceSearchYuan.setOnClickListener(onClickListener);
        getBinding().spaceSearchDan.setOnClickListener(onClickListener);
        getBinding().spaceSearchDate.setOnClickListener(onClickListener);

        getBinding().layoutCancel.setOnClickListener(onClickListener);
        getBinding().spaceSearchMine.setOnClickListener(onClickListener);

        // Pull-down repeats the current query from the start, while pull-up asks for the next page
        // by passing isLoadMore as true.
        getBinding().mRefreshLayout.setOnRefreshListener(mRefreshListener);
        getBinding().mRefreshLayout.setOnLoadmoreListener(mLoadMoreListener);

        initListener();
        initEditorActionListener();
    }

    private void initRecycler() {
        spaceSearchHomeAdapter = new SpaceSearchHomeAdapter(getContext());
        // Stable ids require the adapter to return a fixed id per item from getItemId, which lets
        // the list keep item views across data changes.
        spaceSearchHomeAdapter.setHasStableIds(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        getBinding().spaceRecyclerView.setLayoutManager(linearLayoutManager);
        getBinding().spaceRecyclerView.setAdapter(spaceSearchHomeAdapter);
        // Keeps up to 100 off-screen item views bound, so scrolling back does not rebind them.
        getBinding().spaceRecyclerView.setItemViewCacheSize(100);

        spaceSearchHomeAdapter.setSpaceHomeAllItemClick(new SpaceSearchHomeAdapter.SpaceHomeAllItemClick() {
            @Override
            public void onPopupLikeClick(SpaceBean spaceBean, int position) {
                // The like result comes back through onPraise, which toggles the like locally in
                // updateData.
                getViewModel().praise(spaceBean, position);
            }

            @Override
            public void onPopupCommitClick(SpaceBean spaceBean, int position) {
                // where 0 means a top-level comment, so the reply-only arguments are zero, an
                // empty name and false.
                initEditDialog(spaceBean, linearLayoutManager, position, 0, 0, "", 0, false, 0);
            }

            @Override
            public void onItemPopupClick(SpaceBean spaceBean, int position) {
                Intent intent = new Intent();
                // The post id travels as a string under "key1", and request code 0 is the one
                // onActivityResult checks to reload the list.
                intent.putExtra("key1", "" + spaceBean.getId());
                intent.setClass(getActivity(), ForumDetailActivity.class);
                startActivityForResult(intent, 0);
            }

            @Override
            public void onItemOutHeaderClick(String userGuid) {
                SpacePersonalDataActivity.start(getActivity(), userGuid);
            }

            @Override
            public void onSpaceItemCommitAdapterClick(SpaceBean spaceBean, SpaceBean.LearnTipCommentLisetBean learnTipCommentLisetBean, int adapterPosition, int outPosition) {
                // Reply to a comment: where is 1, and isItemCommitClick true makes
                // updateCommitReplayData pick the parent comment by its position argument.
                initEditDialog(spaceBean, linearLayoutManager, adapterPosition, 1, learnTipCommentLisetBean.getId(), learnTipCommentLisetBean.getUserName(), outPosition, true, 0);
            }

            @Override
            public void onSpaceItemCommitReplayAdapterClick(SpaceBean spaceBean, SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean learnTipCommentReplyListBean, int adapterPosition, int outPosition, int itemCommitPos) {
                // Reply to a reply: isItemCommitClick false, so itemCommitPos selects the parent
                // comment whose reply list gets the new entry.
                initEditDialog(spaceBean, linearLayoutManager, adapterPosition, 1, learnTipCommentReplyListBean.getId(), learnTipCommentReplyListBean.getUserName(), outPosition, false, itemCommitPos);
            }
        });
    }

    private void initListener() {
        // The decor view's root height is the full window height that the visible frame is
        // compared against.
        final View myLayout = getActivity().getWindow().getDecorView();
        getBinding().spaceRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getBinding().spaceRecyclerView.getWindowVisibleDisplayFrame(r);
                // Root height minus visible frame height; for example a 1920 px root with a
                // visible frame from top 60 to bottom 1100 gives 1920 - 1040 = 880.
                int heightDiff = myLayout.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > 100) {
                    statusBarHeight = 0;
                }

                try {
                    // Reads the platform's status bar height dimension by reflection; any
                    // exception is caught and printed, and statusBarHeight then keeps its earlier
                    // value, which starts at 0.
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = getActivity().getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With the 880 px difference above and a 60 px status bar this gives 820 px, which
                // is later subtracted from screenHeight.
                realKeyboardHeight = heightDiff - statusBarHeight;
            }
        });
    }

    /**
     * where picks comment (0) or reply (non-zero); commitId, replayName, outPosition,
     * isItemCommitClick and itemCommitPos are only passed on for replies, and outPosition is also
     * the list row to scroll to.
     */
    private void initEditDialog(final SpaceBean spaceBean, final LinearLayoutManager linearLayoutManager,
                                final int position, final int where, final int commitId,
                                final String replayName, final int outPosition,
                                final boolean isItemCommitClick, final int itemCommitPos) {
        EditDialog dialog = new EditDialog();
        Bundle bundle = new Bundle();
        // The dialog receives the post id as a string and where under "IS_REPLAY".
        bundle.putString("needId", "" + spaceBean.getId());
        bundle.putInt("IS_REPLAY", where);
        dialog.setArguments(bundle);

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // The dialog is created just above, so isAdded is false and it is always added;
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        if (!dialog.isAdded()) {
            ft.add(dialog, TAG).commitAllowingStateLoss();
        }

        // The transaction is only scheduled by the commit, so setting the callback right after it
        // still happens before the dialog can be used.
        dialog.setDialogCallback(new EditDialog.DialogCallback() {
            @Override
            public void sendBtnClick(String editMsg, List<String> imageList) {
                // where is captured from initEditDialog, so the same dialog instance always sends
                // either a comment or a reply, never both.
                if (where == 0) {
                    // 评论
                    getViewModel().comment(spaceBean, editMsg, imageList, position);
                } else {
                    // 回复评论
                    getViewModel().commentReplay(spaceBean, editMsg, imageList, position, commitId, replayName, outPosition, isItemCommitClick, itemCommitPos);
                }
            }

            @Override
            public void isHeyBoardShow() {
                try {
                    // The 300 ms delay gives the keyboard time to open and the layout listener
                    // time to update realKeyboardHeight before the scroll is computed.
                    getBinding().spaceRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            View view = null;
                            if (where == 0) {
                                // 评论
                                view = linearLayoutManager.findViewByPosition(position);
                            } else {
                                // 回复评论
                                view = linearLayoutManager.findViewByPosition(outPosition);
                            }
                            // findViewByPosition returns null for a row that is not laid out, and
                            // then no scroll happens.
                            if (view == null) {
                                return;
                            }
                            // Example: item top 700 and height 400 give distance 1100; screen
                            // 1920, keyboard 820 and 60 dp at 3x (180) give scrollHeight 920, so
                            // the list scrolls up by 180; a negative offset scrolls down.
                            int distance = view.getHeight() + view.getTop();
                            int scrollHeight = screenHeight - realKeyboardHeight - DensityUtil.dp2px(60);
                            int offsetY = distance - scrollHeight;
                            getBinding().spaceRecyclerView.smoothScrollBy(0, offsetY);
                        }
                    }, 300);
                }catch (Exception e){
                    e.getMessage();
                }
            }
        });
    }

    /**
     * Toggles the current user's like on a post locally after the view model reports success, then
     * redraws that row from allSpaceBean.
     */
    private void updateData(List<SpaceBean> allSpaceBean, SpaceBean spaceBean, int position, String needId) {
        if (allSpaceBean == null) {
            return;
        }
        List<SpaceBean.ThumbsupListBean> thumbsupList = spaceBean.getThumbsupList();
        if (thumbsupList == null) {
            return;
        }

        // For guids ["a1", "b2"] the builder holds "a1, b2, "; the leading ", " added in the check
        // gives ", a1, b2, ", so every guid sits between separators and "a" cannot match "a1".
        StringBuilder sb = new StringBuilder();
        //先判断当前的列表是否已经存在该用户，如果存在，取消点赞，否则添加
        for (SpaceBean.ThumbsupListBean thumbsupListBean : thumbsupList) {
            sb.append(thumbsupListBean.getUserGuid());
            sb.append(", ");
        }
        // The check compares needId against each whole liker guid in the joined list. If it is found, the
        // tap undoes the like and every entry with that guid is removed. Otherwise a like is added
        // under the current user's name.
        if ((", " + sb).contains(", " + needId + ", ")) {
            Iterator<SpaceBean.ThumbsupListBean> it = thumbsupList.iterator();
            while (it.hasNext()) {
                //使用迭代器的remove()方法删除元素
                if (it.next().getUserGuid().equals(needId)) {
                    // Iterator.remove is used because removing through the list while iterating it
                    // would throw ConcurrentModificationException.
                    it.remove();
                }
            }
        } else {
            // 点赞操作，添加到当前列表中
            String userName = UserManage.getInstance().getUserInfo().getUserName();
            SpaceBean.ThumbsupListBean thumbsupListBean = new SpaceBean.ThumbsupListBean();
            thumbsupListBean.setUserName(userName);
            thumbsupListBean.setUserGuid(needId);
            thumbsupList.add(thumbsupListBean);
        }

        // The adapter gets the whole list and the position, so only the changed row needs to be
        // redrawn.
        if (spaceSearchHomeAdapter != null) {
            spaceSearchHomeAdapter.setSpaceHomeAdapterDataChange(position, allSpaceBean);
        }
    }

    /**
     * Appends the user's new top-level comment to the post's comment list, built from the stored
     * user info and the id returned by the server.
     */
    private void updateCommitData(List<SpaceBean> allSpaceBean, SpaceBean spaceBean, int position, String commitTxt, String commitId) {
        if (allSpaceBean == null) {
            return;
        }
        List<SpaceBean.LearnTipCommentLisetBean> learnTipCommentLisetBeans = spaceBean.getLearnTipCommentLiset();
        if (learnTipCommentLisetBeans == null) {
            return;
        }

        String unitName = UserManage.getInstance().getUserInfo().getUnitName();
        String userGuid = UserManage.getInstance().getUserInfo().getUserGuid();
        String userName = UserManage.getInstance().getUserInfo().getUserName();
        SpaceBean.LearnTipCommentLisetBean learnTipCommentLisetBean = new SpaceBean.LearnTipCommentLisetBean();
        learnTipCommentLisetBean.setCommentText(commitTxt);
        // 发布时间就传空吧
        learnTipCommentLisetBean.setCreateTime("");
        // 头像url
        learnTipCommentLisetBean.setHeadImage("");
        // A commitId that is not a number throws NumberFormatException here; commitSuccess catches
        // it, logs it, and the comment is not added.
        learnTipCommentLisetBean.setId(Integer.parseInt(commitId));
        // An empty reply list lets updateCommitReplayData append replies to this comment later
        // without hitting its null branch.
        learnTipCommentLisetBean.setLearnTipCommentReplyList(new ArrayList<>());
        learnTipCommentLisetBean.setLearnTipId("");
        // 单位名字
        learnTipCommentLisetBean.setUnitName(unitName);
        // 评论人ID
        learnTipCommentLisetBean.setUserGuid(userGuid);
        // 评论人姓名
        learnTipCommentLisetBean.setUserName(userName);

        learnTipCommentLisetBeans.add(learnTipCommentLisetBean);

        if (spaceSearchHomeAdapter != null) {
            spaceSearchHomeAdapter.setSpaceHomeAdapterDataChange(position, allSpaceBean);
        }
    }

    /**
     * Adds a reply under one comment of a post; position or itemCommitPos picks the comment, and
     * position2 is the list row to redraw.
     */
    private void updateCommitReplayData(List<SpaceBean> allSpaceBean, SpaceBean spaceBean, int position, String commitTxt, String needName, int position2, boolean isItemCommitClick, int itemCommitPos) {
        if (allSpaceBean == null) {
            return;
        }
        List<SpaceBean.LearnTipCommentLisetBean> learnTipCommentLisetBeans = spaceBean.getLearnTipCommentLiset();
        if (learnTipCommentLisetBeans == null) {
            return;
        }

        SpaceBean.LearnTipCommentLisetBean learnTipCommentLisetBean = null;
        List<SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean> learnTipCommentReplyListBeans = null;
        // isItemCommitClick true means the reply targets a comment directly, so position indexes
        // the comment list; otherwise itemCommitPos does.
        if (isItemCommitClick) {
            learnTipCommentLisetBean = learnTipCommentLisetBeans.get(position);
            learnTipCommentReplyListBeans = learnTipCommentLisetBeans.get(position).getLearnTipCommentReplyList();
        } else {
            learnTipCommentLisetBean = learnTipCommentLisetBeans.get(itemCommitPos);
            learnTipCommentReplyListBeans = learnTipCommentLisetBeans.get(itemCommitPos).getLearnTipCommentReplyList();
        }
        Random random = new Random();
        // nextDouble is in [0, 1), so the product is below 90000 and the cast gives 0 to 89999;
        // adding 10000 gives a local id from 10000 to 99999.
        int id = (int) (random.nextDouble() * 90000.0) + 10000;
        String userName = UserManage.getInstance().getUserInfo().getUserName();
        SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean learnTipCommentReplyListBean = new SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean();
        learnTipCommentReplyListBean.setCommentText(commitTxt);
        // 回复的时间就传空吧
        learnTipCommentReplyListBean.setCreateTime("");
        // 头像url
        learnTipCommentReplyListBean.setHeadImage("");
        learnTipCommentReplyListBean.setId(id);
        // 被评论人的姓名
        learnTipCommentReplyListBean.setYUserName(needName);
        // 评论人姓名
        learnTipCommentReplyListBean.setUserName(userName);

        // When the comment has no reply list the reply is not stored, but the adapter is still
        // notified below.
        if (learnTipCommentReplyListBeans != null) {
            learnTipCommentReplyListBeans.add(learnTipCommentReplyListBean);
            learnTipCommentLisetBean.setLearnTipCommentReplyList(learnTipCommentReplyListBeans);
        }

        if (spaceSearchHomeAdapter != null) {
            // This uses the reply-specific adapter update and position2, not the index used to
            // find the comment.
            spaceSearchHomeAdapter.setSpaceHomeAdapterDataReplayChange(position2, allSpaceBean);
        }
    }

    /**
     * Selects tag num, restyles all four tags so only that one is highlighted, hides the keyboard
     * and reruns the current query in the new mode.
     */
    private void btnBgSelect(int num) {
        textViewNum = num;
        TextView[] textViews = {
                getBinding().spaceSearchContent,
                getBinding().spaceSearchYuan,
                getBinding().spaceSearchDan,
                getBinding().spaceSearchDate,
        };
        int length = textViews.length;
        for (int i = 0; i < length; i++) {
            if (i == num) {
                textViews[num].setSelected(true);
                textViews[num].setTextColor(getResources().getColor(R.color.bg_00A1FE));
            } else {
                textViews[i].setSelected(false);
                textViews[i].setTextColor(getResources().getColor(R.color.color_666666));
            }
        }
        AndroidDevices.hideSoftInput(getBinding().editSearch, getActivity().getApplication());
        // The rerun starts from the first page; with an empty query actDoSearch only ends the
        // animations and shows its toast.
        actDoSearch(searchContent, false);
    }

    public void setContentTxt(String contentTxt) {
        this.searchContent = contentTxt;
    }

    /**
     * 执行搜索
     *
     * @param contentTxt
     */
    public void actDoSearch(String contentTxt, boolean isLoadMore) {
        // An empty query still ends the refresh and load-more animations, so neither keeps
        // spinning.
        if (TextUtils.isEmpty(contentTxt)) {
            getBinding().mRefreshLayout.finishRefresh();
            getBinding().mRefreshLayout.finishLoadmore();
            ToastUtils.showToast("请输入搜索内容");
            return;
        }
        // Storing the query here lets refresh, load-more and tag taps repeat the same search.
        searchContent = contentTxt;
        // Each tag index calls a different view-model search; isLoadMore is passed through so the
        // view model can tell a next-page request from a new search.
        switch (textViewNum) {
            case 0:
                getViewModel().search(searchContent, isLoadMore);
                break;
            case 1:
                getViewModel().searchUserName(searchContent, isLoadMore);
                break;
            case 2:
                getViewModel().searchUnitName(searchContent, isLoadMore);
                break;
            case 3:
                getViewModel().searchDate(searchContent, isLoadMore);
                break;
            // Only 0 to 3 are ever set by the tag listener; any other value shows a toast and no
            // search is made.
            default:
                ToastUtils.showToast("请选择搜索的类型");
                break;
        }
    }

    private void initEditorActionListener() {
        getBinding().editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search and returns true to consume
                // the event; other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        //监听输入框文字改变事件
        getBinding().editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit stores the trimmed text, so a later tag tap, refresh or load-more
                // uses the trimmed query.
                String queryTxt = editable.toString().trim();
                setContentTxt(queryTxt);
            }
        });
    }

    private void doSearch() {
        // This reads the untrimmed editor text, which actDoSearch stores in searchContent until
        // the next edit replaces it with the trimmed form.
        String queryTxt = getBinding().editSearch.getText().toString();
        if (!TextUtils.isEmpty(queryTxt)) {
            actDoSearch(queryTxt, false);
            AndroidDevices.hideSoftInput(getBinding().editSearch, getActivity().getApplication());
        } else
            ToastUtils.showToast("搜索内容不能为空！");
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.spaceSearchContent) {
                btnBgSelect(0);
            } else if (id == R.id.spaceSearchYuan) {
                btnBgSelect(1);
            } else if (id == R.id.spaceSearchDan) {
                btnBgSelect(2);
            } else if (id == R.id.spaceSearchDate) {
                btnBgSelect(3);
            } else if (id == R.id.layoutCancel) {
                // Cancel closes the host activity, not just this fragment.
                getActivity().finish();
            } else if (id == R.id.spaceSearchMine) {
                // Opens the user's own post list, passing 1 as the second argument.
                MyForumListActivity.start(getActivity(), 1);
            }
        }
    };

    OnRefreshListener mRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Refresh always reloads from the first page with the last stored query.
            actDoSearch(searchContent, false);
        }
    };
    OnLoadmoreListener mLoadMoreListener = new OnLoadmoreListener() {
        @Override
        public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
            actDoSearch(searchContent, true);
        }
    };


    /**
     * Receives view-model results; allSpaceBean is owned by this callback and is what the like,
     * comment and reply updaters patch and pass back to the adapter.
     */
    SpaceSearchViewModelCallBack mSpaceSearchViewModelCallBack = new SpaceSearchViewModelCallBack() {

        private List<SpaceBean> allSpaceBean = new ArrayList<>();

        @Override
        public void loadData(List<SpaceBean> newData) {
            // A null list or a missing adapter is ignored, leaving the current views untouched.
            if (spaceSearchHomeAdapter != null && newData != null) {
                if (newData.size() == 0) {
                    getBinding().spaceNoData.setVisibility(View.VISIBLE);
                    getBinding().mRefreshLayout.setVisibility(View.GONE);
                } else {
                    getBinding().spaceNoData.setVisibility(View.GONE);
                    getBinding().mRefreshLayout.setVisibility(View.VISIBLE);
                }
                // Clearing and refilling keeps the same list object, so later updates still work
                // on the list the adapter was last given.
                allSpaceBean.clear();
                allSpaceBean.addAll(newData);
                spaceSearchHomeAdapter.setSpaceHomeAdapterData(newData);
            }
        }

        @Override
        public void loadMoreData(List<SpaceBean> newMoreData) {
            // Load-more results always show the list, even when the new page is null or empty.
            getBinding().spaceNoData.setVisibility(View.GONE);
            getBinding().mRefreshLayout.setVisibility(View.VISIBLE);
            if (spaceSearchHomeAdapter != null && newMoreData != null) {
                Log.e(TAG, "-----加载更多---- " + newMoreData.size());
                allSpaceBean.addAll(newMoreData);
                spaceSearchHomeAdapter.setSpaceHomeAdapterMoreData(newMoreData);
            }
        }

        @Override
        public void searchError() {
            // A failed search hides the list and shows the no-data view, the same state an empty
            // result gives.
            getBinding().spaceNoData.setVisibility(View.VISIBLE);
            getBinding().mRefreshLayout.setVisibility(View.GONE);
        }

        @Override
        public void onLoadMoreComplete(boolean isLoadOk) {
            getBinding().spaceNoData.setVisibility(View.GONE);
            getBinding().mRefreshLayout.setVisibility(View.VISIBLE);
            // The success flag is passed to the refresh layout so it can tell a failed page load
            // from a finished one.
            getBinding().mRefreshLayout.finishLoadmore(isLoadOk);
        }

        @Override
        public void onRefreshComplete() {
            getBinding().mRefreshLayout.finishRefresh();
        }

        @Override
        public void onPraise(SpaceBean spaceBean, int position, String needId) {
            updateData(allSpaceBean, spaceBean, position, needId);
        }

        @Override
        public void commitSuccess(SpaceBean spaceBean, int position, String commitTxt, String commitId) {
            try {
                // Exceptions from the local update, such as a bad index or id, are logged so a
                // failed patch does not crash the screen.
                updateCommitData(allSpaceBean, spaceBean, position, commitTxt, commitId);
            } catch (Exception e) {
                Log.e(TAG, "评论： " + e.getMessage());
            }
        }

        @Override
        public void commitReplaySuccess(SpaceBean spaceBean, int position, String commitTxt, String needName, int position2, boolean isItemCommitClick, int itemCommitPos) {
            try {
                // Reply patching runs under the same guard, so a bad comment index only logs and
                // skips the local update.
                updateCommitReplayData(allSpaceBean, spaceBean, position, commitTxt, needName, position2, isItemCommitClick, itemCommitPos);
            } catch (Exception e) {
                Log.e(TAG, "回复评论： " + e.getMessage());
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used when opening a post's detail screen from a list item.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                /*
                 * 点赞、回复须知列表刷新
                 */
                boolean isFromSpace = bundle.getBoolean("isFromSpace");
                if (isFromSpace) {
                    // The detail screen marks the result with "isFromSpace" when the list should
                    // reload, and the reload passes false.
                    getViewModel().getListData(false);
                }
            }
        }
    }
}
