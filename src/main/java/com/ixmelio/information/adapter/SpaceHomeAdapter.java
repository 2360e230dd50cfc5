/*
 * Feeds a RecyclerView with posts kept in mList. Each post shows its author, text, a relative
 * time, an optional image grid, a line of likers and a nested comment list. Data arrives through
 * the setSpaceHomeAdapter* methods: full replacements and appends call notifyDataSetChanged, while
 * single-post updates call notifyItemChanged with the PAYLOAD marker. The three-argument
 * onBindViewHolder builds the time label, then passes the row, its position and the payload to one
 * of three inner holder classes. A null payload makes a holder redo every view and listener, and a
 * non-null one refreshes only likes and comments. Clicks go to one SpaceHomeAllItemClick listener,
 * and each row's action popup opens and closes by animating its width.
 */
package com.ixmelio.information.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.forum.adapter.SpaceItemCommitAdapter;
import com.cydadex.forum.entity.ForumCommentList;
import com.cydadex.forum.entity.SpaceBean;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.view.RoundImageView;
import com.ixmelio.information.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The view holders are inner classes, so they read mList, totalCount, mForumMessage and
 * mSpaceHomeAllItemClick straight from the adapter instance.
 */
public class SpaceHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean isNeedHeaderView = false;
    /**
     * Message count shown by the message row and passed to onItemHeaderClick; it starts at 0.
     */
    private int totalCount = 0;
    /**
     * Backing list for every position. It is created once in the constructor and afterwards only
     * cleared or refilled, never reassigned.
     */
    private List<SpaceBean> mList;



    private Context mContext;

    private SpaceHomeAllItemClick mSpaceHomeAllItemClick;
    /**
     * Source of the avatar and the click data for the message row.
     */
    private ForumCommentList mForumMessage;

    /**
     * Width in pixels that the action popup grows to when it opens.
     */
    private int mHiddenViewMeasuredWidth;

    private static final String TAG = SpaceHomeAdapter.class.getSimpleName();
    /**
     * Passed to notifyItemChanged so the bind receives a non-null payload and the holders take
     * their partial refresh path.
     */
    private static final String PAYLOAD = "payload";
    //没图片
    private static final int SPACE_ITEM_ONE = 0x0011;
    //消息
    private static final int SPACE_ITEM_TWO = 0x0012;
    //有图片
    private static final int SPACE_ITEM_THREE = 0x0013;

    private List<SpaceBean> spaceBeanList;

    public SpaceHomeAdapter(Context context) {
        this.mContext = context;
        float density = mContext.getResources().getDisplayMetrics().density;
        // Converts 180 dp to pixels, rounding to the nearest value by adding 0.5 before the cast;
        // at a density of 3.0 this gives (int) 540.5 = 540.
        mHiddenViewMeasuredWidth = (int) ((180 * density) + 0.5);
        mList = new ArrayList<>();
        spaceBeanList = new ArrayList<>();
    }

    public void setSpaceHomeAllItemClick(SpaceHomeAllItemClick spaceHomeAllItemClick) {
        this.mSpaceHomeAllItemClick = spaceHomeAllItemClick;
    }

    /**
     * Callbacks the host implements. Every row position handed to them is the one captured when
     * the row was last bound, not read at click time.
     */
    public interface SpaceHomeAllItemClick {
        void onItemHeaderClick(ForumCommentList forumCommentList, int messageNum);
        void onItemPopupClick(SpaceBean spaceBean, int position);
        void onSpaceItemCommitAdapterClick(SpaceBean spaceBean, SpaceBean.LearnTipCommentLisetBean spaceCommitData, int position, int itemPosition);
        void onSpaceItemCommitReplayAdapterClick(SpaceBean spaceBean, SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean replyList, int position, int itemPosition, int replyPosition);
        void onItemOutHeaderClick(String userGuid);
        void onPopupLikeClick(SpaceBean spaceBean, int position);
        void onPopupCommitClick(SpaceBean spaceBean, int position);
    }

    /**
     * A null or empty list is ignored, so the old items stay. Every row then does a full bind.
     */
    public void setSpaceHomeAdapterData(List<SpaceBean> listBeans) {
        if (listBeans != null && listBeans.size() > 0) {
            mList.clear();
            mList.addAll(listBeans);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a page after the current items and ignores null or empty input. notifyDataSetChanged
     * rebinds every row with an empty payload list, so each row does a full bind.
     */
    public void setSpaceHomeAdapterMoreData(List<SpaceBean> listBeans) {
        if (listBeans != null && listBeans.size() > 0) {
            mList.addAll(listBeans);
            notifyDataSetChanged();
        }
    }

    public void setSpaceHomeAdapterDataChange(int position, List<SpaceBean> listBeans) {
        // Replaces the whole list but notifies only one row. The bound check uses the new list's
        // size, so an out-of-range position leaves mList untouched. The row then binds with
        // PAYLOAD and refreshes only its likes and comments.
        if (position >= 0 && position < listBeans.size()) {
            mList.clear();
            mList.addAll(listBeans);
            notifyItemChanged(position,PAYLOAD);
        }
    }

    public void setSpaceHomeAdapterDataReplayChange(int position, List<SpaceBean> listBeans) {
        // Follows the same replace-then-notify steps as setSpaceHomeAdapterDataChange, with the
        // same bound check and the same PAYLOAD.
        if (position >= 0 && position < listBeans.size()) {
            mList.clear();
            mList.addAll(listBeans);
            notifyItemChanged(position,PAYLOAD);
        }
    }

    public void addHeaderView(boolean isNeedHeaderView, ForumCommentList forumMessage, int totalCount) {
    }

    private void addHeaderTemData() {
        // Puts one empty SpaceBean ahead of a copy of the current posts in spaceBeanList.
        SpaceBean spaceBean = new SpaceBean();
        spaceBeanList.add(spaceBean);
        spaceBeanList.addAll(mList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps view types to layouts: the image type gets the grid layout and the message type the
        // message layout. Anything else gets the plain text layout, including the 0 that
        // getItemViewType returns for a null attachment list.
        View view;
        if (viewType == SPACE_ITEM_THREE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_space_three, parent, false);
            return new SpaceViewHolderThree(view);
        } else if (viewType == SPACE_ITEM_TWO) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_space_two, parent, false);
            return new SpaceViewHolderTwo(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_space_one, parent, false);
            return new SpaceViewHolderOne(view);
        }
    }

    /**
     * All binding happens in the payload overload below.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView calls this overload for every bind. Only the first payload is read, and an
        // empty payload list, as after notifyDataSetChanged, yields null and therefore a full
        // bind.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;

        // Builds the relative time label. The current time is formatted and parsed back, so both
        // sides of the difference are whole seconds read with the same pattern.
        SimpleDateFormat bf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = bf.format(new Date(System.currentTimeMillis()));
        Date d1 = null;
        int hour;
        String text = "";
        try {
            d1 = bf.parse(mList.get(position).getCreateTime());
            long diff = bf.parse(str).getTime() - d1.getTime();
            // Example: a post 90 minutes old gives a diff of 5,400,000 ms, and 5,400,000 /
            // 3,600,000 = 1, which is below 24 but above 0, so the label is "1小时前". At 24 hours or
            // more the raw createTime string is shown instead.
            if (diff / (60 * 60 * 1000) >= 24) {
                text = mList.get(position).getCreateTime();
            } else if (diff / (3600 * 1000) > 0) {
                hour = (int) (diff / (3600 * 1000));
                text = hour +"小时前";
            } else {
                // Under an hour the label counts whole minutes, although the variable is named
                // hour. A 45 s gap gives 0 and shows "刚刚", and a 150 s gap gives 2 and shows
                // "2分钟前".
                hour = (int) (diff /(60*1000));
                if (hour == 0) {
                    text = "刚刚";
                } else {
                    text = hour+"分钟前";
                }
            }
        } catch (Exception e) {
            // A createTime that fails to parse lands here. text stays empty, so the time view is
            // blank but the row still binds.
            Log.e(TAG, "item 时间解析： "+e.getMessage());
            e.printStackTrace();
        }

        // Each holder class matches only its own branch. The position and the bean are reread from
        // holder.getAdapterPosition() rather than taken from the position argument.
        if (holder instanceof SpaceViewHolderOne) {
            SpaceViewHolderOne spaceViewHolderOne = (SpaceViewHolderOne) holder;
            int postc = spaceViewHolderOne.getAdapterPosition();
            spaceViewHolderOne.setItemOneData(holder.getAdapterPosition(),text,payload,mList.get(holder.getAdapterPosition()));
        }
        if (holder instanceof SpaceViewHolderTwo) {
            SpaceViewHolderTwo spaceViewHolderTwo = (SpaceViewHolderTwo) holder;
            // The message row binds from the mForumMessage field rather than from a list item.
            spaceViewHolderTwo.setItemTwoData(mForumMessage,payload);
        }
        if (holder instanceof SpaceViewHolderThree) {
            SpaceViewHolderThree spaceViewHolderThree = (SpaceViewHolderThree) holder;
            int postd = spaceViewHolderThree.getAdapterPosition();
            spaceViewHolderThree.setItemThreeData(holder.getAdapterPosition(), text,payload,mList.get(holder.getAdapterPosition()));
        }

    }

    @Override
    public long getItemId(int position) {
        // Each item's id is simply its position.
        return position;
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mList == null) {
            return super.getItemViewType(position);
        }
        // A post with a non-empty attachment list is an image row. An empty list gives
        // SPACE_ITEM_ONE, and a null list gives the base type 0, which also inflates the plain
        // layout.
        if (mList.get(position).getAttachments() == null) {
            return super.getItemViewType(position);
        }
        if (mList.get(position).getAttachments().size() != 0) {
            return SPACE_ITEM_THREE;
        } else {
            return SPACE_ITEM_ONE;
        }
    }

    /**
     * Row with author, text, image grid, likers, comments and the slide-out action popup.
     */
    public class SpaceViewHolderThree extends RecyclerView.ViewHolder {
        RoundImageView roundImageView;
        TextView nameTxt;
        TextView contentTxt;
        TextView timeTxt;
        TextView orgTxt;
        TextView likeTxt;
        LinearLayout popupLiner;
        RecyclerView mRecyclerView;
        ImageView moreImg;
        RecyclerView commitRecyclerView;
        View cutLine;
        TextView popupLike;
        TextView popupCommit;

        SpaceItemAdapter spaceItemAdapter;
        SpaceItemCommitAdapter spaceItemCommitAdapter;


        public SpaceViewHolderThree(@NonNull View itemView) {
            super(itemView);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.spaceItemRecyclerView);
            roundImageView = (RoundImageView) itemView.findViewById(R.id.spaceItemImg);
            nameTxt = (TextView) itemView.findViewById(R.id.spaceItemName);
            contentTxt = (TextView) itemView.findViewById(R.id.spaceItemContent);
            timeTxt = (TextView) itemView.findViewById(R.id.spaceItemTime);
            likeTxt = (TextView) itemView.findViewById(R.id.spaceItemTheeZan);
            popupLiner = (LinearLayout) itemView.findViewById(R.id.spaceItemTheePopup);
            orgTxt = (TextView) itemView.findViewById(R.id.spaceItemOrg);
            popupLike = (TextView) popupLiner.findViewById(R.id.itemSpaceZan);
            popupCommit = (TextView) popupLiner.findViewById(R.id.itemSpaceComment);
            moreImg = (ImageView) itemView.findViewById(R.id.spaceItemMore);
            // Vertical scrolling is turned off, so the three-column grid lays out fully inside the
            // scrolling outer list instead of scrolling on its own.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(gridLayoutManager);
            spaceItemAdapter = new SpaceItemAdapter(itemView.getContext());
            spaceItemAdapter.setHasStableIds(true);
            mRecyclerView.setAdapter(spaceItemAdapter);
            cutLine = itemView.findViewById(R.id.spaceItemViewThreeOne);
            commitRecyclerView = (RecyclerView) itemView.findViewById(R.id.spaceItemThreeRecycler);
            // The comment adapter is built with the adapter's context, while the grid adapter uses
            // the item view's context. Both live as long as the holder and are reused across
            // binds.
            spaceItemCommitAdapter = new SpaceItemCommitAdapter(mContext);
            spaceItemCommitAdapter.setHasStableIds(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            commitRecyclerView.setLayoutManager(layoutManager);
            // Keeps up to 20 off-screen comment views cached before recycling them.
            commitRecyclerView.setItemViewCacheSize(20);
            commitRecyclerView.setAdapter(spaceItemCommitAdapter);
        }

        void setItemThreeData(int position, String time,Object payload,SpaceBean spaceBean) {
            // Full bind. Click listeners, avatar, name, unit, text and time are set only here, so
            // a PAYLOAD bind keeps the listeners and values from the last full bind.
            if (payload == null) {
                itemThreeClick(position,spaceBean);
                List<String> mAttachments = mList.get(position).getAttachments();

                ImageLoader.displayImage(roundImageView, spaceBean.getHeadImage(), R.mipmap.default_head);
                nameTxt.setText(spaceBean.getUserName());
                orgTxt.setText(spaceBean.getUnitName() + "");
                contentTxt.setText(spaceBean.getContent());
                timeTxt.setText(time);
                // The grid is fed only when there are images. This row type is created only for
                // posts whose attachment list is non-empty.
                if (mAttachments != null && mAttachments.size() > 0) {
                    spaceItemAdapter.setSpaceItemData(mAttachments);
                }
                int hasLikeList = 0;
                List<SpaceBean.ThumbsupListBean> thumbsupListBeans = spaceBean.getThumbsupList();
                if (thumbsupListBeans != null && thumbsupListBeans.size() > 0) {
                    likeTxt.setVisibility(View.VISIBLE);
                    hasLikeList = 1;
                    StringBuilder thumbsupListUserNames = new StringBuilder();
                    for (SpaceBean.ThumbsupListBean thumbsupListBean : thumbsupListBeans) {
                        thumbsupListUserNames.append(thumbsupListBean.getUserName()).append(", ");
                    }
                    // Names are joined as "name, ". Deleting the character at length - 2 removes
                    // the last comma and leaves a trailing space, so likers A and B give "A, B, "
                    // and then "A, B ".
                    String thumbsUserName = thumbsupListUserNames.deleteCharAt(thumbsupListUserNames.length() - 2).toString();
                    // Each liker's name is compared with the current user's name. When one
                    // matches, the popup offers "取消" instead of "赞".
                    if (spaceBean.isLikedBy(UserManage.getInstance().getUserInfo().getUserName())) {
                        popupLike.setText("取消");
                    } else {
                        popupLike.setText("赞");
                    }
                    likeTxt.setText(thumbsUserName);
                } else {
                    likeTxt.setVisibility(View.GONE);
                    popupLike.setText("赞");
                }
                List<SpaceBean.LearnTipCommentLisetBean> commentList = spaceBean.getLearnTipCommentLiset();
                if (commentList != null && commentList.size() > 0) {
                    // The divider shows only when the post has both likers and comments,
                    // separating the two blocks.
                    cutLine.setVisibility(hasLikeList != 0 ? View.VISIBLE : View.GONE);
                    commitRecyclerView.setVisibility(View.VISIBLE);
                    spaceItemCommitAdapter.setSpaceItemCommitAdapterData(commentList);
                } else {
                    cutLine.setVisibility(View.GONE);
                    commitRecyclerView.setVisibility(View.GONE);
                }
            } else {

                // Partial bind for PAYLOAD. It redoes the likers line, the popup label, the
                // divider and the comments from the new bean, and leaves author, text, time, grid
                // and click listeners as they were.
                List<SpaceBean.ThumbsupListBean> thumbsupListBeans = spaceBean.getThumbsupList();
                List<SpaceBean.LearnTipCommentLisetBean> commentList = spaceBean.getLearnTipCommentLiset();
                if (thumbsupListBeans != null && thumbsupListBeans.size() > 0) {
                    likeTxt.setVisibility(View.VISIBLE);
                    StringBuilder thumbsupListUserNames = new StringBuilder();
                    for (SpaceBean.ThumbsupListBean thumbsupListBean : thumbsupListBeans) {
                        thumbsupListUserNames.append(thumbsupListBean.getUserName()).append(", ");
                    }
                    String thumbsUserName = thumbsupListUserNames.deleteCharAt(thumbsupListUserNames.length() - 2).toString();
                    if (spaceBean.isLikedBy(UserManage.getInstance().getUserInfo().getUserName())) {
                        popupLike.setText("取消");
                    } else {
                        popupLike.setText("赞");
                    }
                    likeTxt.setText(thumbsUserName);
                    // With likers present, the divider follows whether comments exist. A null
                    // comment list leaves the divider's current visibility unchanged.
                    if (commentList != null) {
                        if (commentList.size() > 0) {
                            cutLine.setVisibility(View.VISIBLE);
                        } else {
                            cutLine.setVisibility(View.GONE);
                        }
                    }
                } else {
                    likeTxt.setVisibility(View.GONE);
                    popupLike.setText("赞");
                    // With no likers there is nothing to separate, so the divider hides whatever
                    // the comments hold.
                    cutLine.setVisibility(View.GONE);
                }
                if (commentList != null && commentList.size() > 0) {
                    commitRecyclerView.setVisibility(View.VISIBLE);
                    spaceItemCommitAdapter.setSpaceItemCommitAdapterData(commentList);
                } else {
                    commitRecyclerView.setVisibility(View.GONE);
                }
            }
            // This is set on every bind, full or partial, so comment clicks always report the bean
            // and position of the latest bind. commentPosition comes before the row position in
            // the forwarded call.
            spaceItemCommitAdapter.setSpaceItemCommitAdapterClick(new SpaceItemCommitAdapter.SpaceItemCommitAdapterClick() {
                @Override
                public void onSpaceItemCommitAdapterClick(SpaceBean.LearnTipCommentLisetBean spaceCommitData, int commentPosition) {
                    if (mSpaceHomeAllItemClick != null) {
                        mSpaceHomeAllItemClick.onSpaceItemCommitAdapterClick(spaceBean,spaceCommitData,commentPosition,position);
                    }
                }

                @Override
                public void onSpaceItemCommitReplayAdapterClick(SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean replyList, int commentPosition, int replyPosition) {
                    if (mSpaceHomeAllItemClick != null) {
                        mSpaceHomeAllItemClick.onSpaceItemCommitReplayAdapterClick(spaceBean,replyList,commentPosition,position,replyPosition);
                    }
                }
            });
        }

        /**
         * Wires the row's click targets to one bean and position. It is called only on a full
         * bind, so these lambdas keep that bean and position until the next full bind.
         */
        void itemThreeClick(int position,SpaceBean spaceBean){
            moreImg.setOnClickListener(v -> {
                // Toggles the popup by its visibility. A closing popup stays VISIBLE until its
                // animation ends, so a tap while it closes starts another close, not an open.
                if (popupLiner.getVisibility() != View.VISIBLE) {
                    animateOpen(popupLiner);
                } else {
                    animateClose(popupLiner);
                }
            });
            popupLike.setOnClickListener(v -> {
                if (mSpaceHomeAllItemClick != null) {
                    // The popup closes before the callback fires, and both steps run only when a
                    // listener is set.
                    animateClose(popupLiner);
                    mSpaceHomeAllItemClick.onPopupLikeClick(spaceBean,position);
                }

            });
            popupCommit.setOnClickListener(v -> {
                if (mSpaceHomeAllItemClick != null) {
                    animateClose(popupLiner);
                    mSpaceHomeAllItemClick.onPopupCommitClick(spaceBean,position);
                }

            });
            itemView.setOnClickListener(v -> {
                // Tapping the row body closes an open popup; with no listener set, the tap does
                // nothing.
                if (mSpaceHomeAllItemClick != null && popupLiner.getVisibility() == View.VISIBLE) {
                    animateClose(popupLiner);
                }
            });
            roundImageView.setOnClickListener(v -> {
                if (mSpaceHomeAllItemClick != null) {
                    // Concatenating with "" turns the guid into a String, and a null value becomes
                    // "null".
                    mSpaceHomeAllItemClick.onItemOutHeaderClick(spaceBean.getUserGuid()+"");
                }

            });
        }
    }

    /**
     * Same content and behaviour as the image row without the image grid, using its own view ids
     * for the popup, likers line, divider and comment list.
     */
    public class SpaceViewHolderOne extends RecyclerView.ViewHolder {
        ImageView headerImg, moreImg;
        TextView nameTxt;
        TextView contentTxt;
        TextView timeTxt;
        TextView orgTxt;
        LinearLayout popupLiner;
        TextView likeTxt;
        View cutLine;
        TextView popupLike;
        TextView popupCommit;
        RecyclerView commitRecyclerView;
        SpaceItemCommitAdapter spaceItemCommitAdapter;

        public SpaceViewHolderOne(@NonNull View itemView) {
            super(itemView);
            moreImg = (ImageView) itemView.findViewById(R.id.spaceItemMore);
            headerImg = (ImageView) itemView.findViewById(R.id.spaceItemImg);
            popupLiner = (LinearLayout) itemView.findViewById(R.id.spaceItemPopup);
            nameTxt = (TextView) itemView.findViewById(R.id.spaceItemName);
            contentTxt = (TextView) itemView.findViewById(R.id.spaceItemContent);
            timeTxt = (TextView) itemView.findViewById(R.id.spaceItemTime);
            likeTxt = (TextView) itemView.findViewById(R.id.spaceItemZan);
            orgTxt = (TextView) itemView.findViewById(R.id.spaceItemOrg);
            popupLike = (TextView) popupLiner.findViewById(R.id.itemSpaceZan);
            popupCommit = (TextView) popupLiner.findViewById(R.id.itemSpaceComment);
            cutLine = itemView.findViewById(R.id.spaceItemViewOne);
            commitRecyclerView = (RecyclerView) itemView.findViewById(R.id.spaceItemRecycler);
            spaceItemCommitAdapter = new SpaceItemCommitAdapter(mContext);
            spaceItemCommitAdapter.setHasStableIds(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            commitRecyclerView.setLayoutManager(layoutManager);
            commitRecyclerView.setItemViewCacheSize(20);
            commitRecyclerView.setAdapter(spaceItemCommitAdapter);
        }

        /**
         * Works like setItemThreeData: a null payload does the full bind and rewires the
         * listeners, and a non-null payload refreshes only likes and comments.
         */
        void setItemOneData(int position, String time, Object payload,SpaceBean spaceBean) {
            if (payload == null) {
                itemOneClick(position,spaceBean);
                ImageLoader.displayImage(headerImg, spaceBean.getHeadImage(), R.mipmap.default_head);
                nameTxt.setText(spaceBean.getUserName());
                orgTxt.setText(spaceBean.getUnitName() + "");
                contentTxt.setText(spaceBean.getContent());
                timeTxt.setText(time);
                int hasLikeList = 0;
                List<SpaceBean.ThumbsupListBean> thumbsupListBeans = spaceBean.getThumbsupList();
                if (thumbsupListBeans != null && thumbsupListBeans.size() > 0) {
                    likeTxt.setVisibility(View.VISIBLE);
                    hasLikeList = 1;
                    StringBuilder thumbsupListUserNames = new StringBuilder();
                    for (SpaceBean.ThumbsupListBean thumbsupListBean : thumbsupListBeans) {
                        thumbsupListUserNames.append(thumbsupListBean.getUserName()).append(", ");
                    }
                    String thumbsUserName = thumbsupListUserNames.deleteCharAt(thumbsupListUserNames.length() - 2).toString();
                    if (spaceBean.isLikedBy(UserManage.getInstance().getUserInfo().getUserName())) {
                        popupLike.setText("取消");
                    } else {
                        popupLike.setText("赞");
                    }
                    likeTxt.setText(thumbsUserName);
                }else {
                    likeTxt.setVisibility(View.GONE);
                    popupLike.setText("赞");
                }
                List<SpaceBean.LearnTipCommentLisetBean> commentList = spaceBean.getLearnTipCommentLiset();
                if (commentList != null && commentList.size() > 0) {
                    // As in the image row, the divider needs both likers and comments.
                    cutLine.setVisibility(hasLikeList != 0 ? View.VISIBLE : View.GONE);
                    commitRecyclerView.setVisibility(View.VISIBLE);
                    spaceItemCommitAdapter.setSpaceItemCommitAdapterData(commentList);
                } else {
                    cutLine.setVisibility(View.GONE);
                    commitRecyclerView.setVisibility(View.GONE);
                }
            } else {

                List<SpaceBean.ThumbsupListBean> thumbsupListBeans = spaceBean.getThumbsupList();
                List<SpaceBean.LearnTipCommentLisetBean> commentList = spaceBean.getLearnTipCommentLiset();
                if (thumbsupListBeans != null && thumbsupListBeans.size() > 0) {
                    likeTxt.setVisibility(View.VISIBLE);
                    StringBuilder thumbsupListUserNames = new StringBuilder();
                    for (SpaceBean.ThumbsupListBean thumbsupListBean : thumbsupListBeans) {
                        thumbsupListUserNames.append(thumbsupListBean.getUserName()).append(", ");
                    }
                    String thumbsUserName = thumbsupListUserNames.deleteCharAt(thumbsupListUserNames.length() - 2).toString();
                    if (spaceBean.isLikedBy(UserManage.getInstance().getUserInfo().getUserName())) {
                        popupLike.setText("取消");
                    } else {
                        popupLike.setText("赞");
                    }
                    likeTxt.setText(thumbsUserName);
                    // A null comment list leaves the divider as it was; only an empty or non-empty
                    // list changes it.
                    if (commentList != null) {
                        if (commentList.size() > 0) {
                            cutLine.setVisibility(View.VISIBLE);
                        } else {
                            cutLine.setVisibility(View.GONE);
                        }
                    }
                } else {
                    likeTxt.setVisibility(View.GONE);
                    popupLike.setText("赞");
                    cutLine.setVisibility(View.GONE);
                }
                if (commentList != null && commentList.size() > 0) {
                    commitRecyclerView.setVisibility(View.VISIBLE);
                    spaceItemCommitAdapter.setSpaceItemCommitAdapterData(commentList);
                } else {
                    commitRecyclerView.setVisibility(View.GONE);
                }
            }
            // Reassigned on each bind, so comment and reply clicks carry this bind's bean and row
            // position.
            spaceItemCommitAdapter.setSpaceItemCommitAdapterClick(new SpaceItemCommitAdapter.SpaceItemCommitAdapterClick() {
                @Override
                public void onSpaceItemCommitAdapterClick(SpaceBean.LearnTipCommentLisetBean spaceCommitData, int commentPosition) {
                    if (mSpaceHomeAllItemClick != null) {
                        mSpaceHomeAllItemClick.onSpaceItemCommitAdapterClick(spaceBean,spaceCommitData,commentPosition,position);
                    }
                }

                @Override
                public void onSpaceItemCommitReplayAdapterClick(SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean replyList, int commentPosition, int replyPosition) {
                    if (mSpaceHomeAllItemClick != null) {
                        mSpaceHomeAllItemClick.onSpaceItemCommitReplayAdapterClick(spaceBean,replyList,commentPosition,position,replyPosition);
                    }
                }
            });
        }

        /**
         * Same listener set as itemThreeClick, with headerImg as the avatar target.
         */
        void itemOneClick(int position,SpaceBean spaceBean) {
            moreImg.setOnClickListener(v -> {
                if (popupLiner.getVisibility() != View.VISIBLE) {
                    animateOpen(popupLiner);
                } else {
                    animateClose(popupLiner);
                }
            });
            popupLike.setOnClickListener(v -> {
                if (mSpaceHomeAllItemClick != null) {
                    animateClose(popupLiner);
                    mSpaceHomeAllItemClick.onPopupLikeClick(spaceBean,position);
                }

            });
            popupCommit.setOnClickListener(v -> {
                if (mSpaceHomeAllItemClick != null) {
                    animateClose(popupLiner);
                    mSpaceHomeAllItemClick.onPopupCommitClick(spaceBean,position);
                }

            });
            itemView.setOnClickListener(v -> {
                if (mSpaceHomeAllItemClick != null && popupLiner.getVisibility() == View.VISIBLE) {
                    animateClose(popupLiner);
                }
            });
            headerImg.setOnClickListener(v -> {
                if (mSpaceHomeAllItemClick != null) {
                    mSpaceHomeAllItemClick.onItemOutHeaderClick(spaceBean.getUserGuid()+"");
                }

            });
        }
    }

    /**
     * Message-summary row with an avatar and a message count; it holds no per-post data.
     */
    public class SpaceViewHolderTwo extends RecyclerView.ViewHolder {
        RoundImageView imageAvatar;
        TextView textNewMessageNum;
        public SpaceViewHolderTwo(@NonNull View itemView) {
            super(itemView);
            imageAvatar = (RoundImageView) itemView.findViewById(R.id.imageAvatar);
            textNewMessageNum = (TextView) itemView.findViewById(R.id.textNewMessageNum);
        }

        /**
         * Only a full bind fills this row, and a PAYLOAD bind leaves it unchanged. The count text
         * comes from totalCount, so 3 gives "3条消息".
         */
        void setItemTwoData(ForumCommentList forumCommentList, Object payload) {
            if (payload == null) {
                itemTwoClick(forumCommentList);
                ImageLoader.displayImage(imageAvatar, forumCommentList.getHeadImage());
                String messageNum = totalCount + "条消息";
                textNewMessageNum.setText(messageNum);
            }
        }

        void itemTwoClick(ForumCommentList forumCommentList) {
            itemView.setOnClickListener(v -> {
                if (mSpaceHomeAllItemClick != null) {
                    // totalCount is read when the click happens, not when the row was bound.
                    mSpaceHomeAllItemClick.onItemHeaderClick(forumCommentList, totalCount);
                }

            });
        }
    }

    /** 打开评论**/
    private void animateOpen(View v) {
        // The popup becomes visible first, so its width can grow from 0 to
        // mHiddenViewMeasuredWidth while it is on screen.
        v.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(v, 0, mHiddenViewMeasuredWidth);
        animator.start();
    }

    /** 关闭评论**/
    private void animateClose(final View view) {
        // Shrinks from the current width, so a popup caught mid-open closes from where it is. It
        // turns INVISIBLE only once the width reaches 0.
        ValueAnimator animator = createDropAnimator(view, view.getWidth(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        animator.start();
    }

    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        // Animates an int width with ValueAnimator's default duration and interpolator. Each frame
        // writes the value into the view's layout params and reapplies them, which triggers a new
        // layout, so the view must already have layout params.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.width = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
