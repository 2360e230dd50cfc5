/*
 * Shows a list of SpaceBean entries in a RecyclerView, with a text-only row layout and a second
 * layout that adds a three-column image grid for entries that have attachments. The host fills the
 * rows through the set...Data methods and receives taps through the SpaceHomeAllItemClick
 * callback. Each row's nested SpaceItemCommitAdapter reports comment taps, which the holder
 * forwards together with the entry and its row position. All binding runs in the payload-aware
 * onBindViewHolder. A null payload rebinds the whole row and its listeners, while the PAYLOAD sent
 * by the two change methods redraws only likes and comments. Both holders use the adapter's shared
 * width animation to slide a like/comment popup open and closed.
 */
package com.cydadex.forum.adapter;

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

import com.cydadex.forum.R;
import com.cydadex.forum.entity.SpaceBean;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SpaceSearchHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "SpaceSearchHomeAdapter";
    /**
     * Only the presence of a payload matters: onBindViewHolder takes the first payload and treats
     * any non-null value as a partial refresh, without reading its content.
     */
    private static final String PAYLOAD = "payload";
    /**
     * View type for entries with no attachments; onCreateViewHolder also falls back to this layout
     * for any type other than SPACE_ITEM_THREE.
     */
    private static final int SPACE_ITEM_ONE = 17;
    private static final int SPACE_ITEM_TWO = 18;
    /**
     * View type for entries whose attachment list is non-empty; these rows get the layout with the
     * image grid.
     */
    private static final int SPACE_ITEM_THREE = 19;

    /**
     * Created in the constructor and owned by the adapter; incoming lists are copied in with
     * addAll, so later adding or removing items in the caller's list does not change the rows
     * until another set call.
     */
    private List<SpaceBean> mList;
    private SpaceHomeAllItemClick mSpaceHomeAllItemClick;
    /**
     * Open width of the action popup in pixels, computed once from the screen density.
     */
    private int mHiddenViewMeasuredWidth;

    public SpaceSearchHomeAdapter(Context context) {
        // Converts 180dp to pixels, rounding to nearest by adding 0.5 before the int cast
        // truncates: density 2.0 gives 360.5, stored as 360; density 2.75 gives 495.5, stored as
        // 495.
        mHiddenViewMeasuredWidth = (int) (context.getResources().getDisplayMetrics().density * 180 + 0.5);
        mList = new ArrayList<>();
    }

    /**
     * Every call to these methods in this file is guarded by a null check on
     * mSpaceHomeAllItemClick, so with no callback set those taps do nothing, while the popup
     * toggle on the more icon still works.
     */
    public interface SpaceHomeAllItemClick {
        void onItemPopupClick(SpaceBean spaceBean, int position);
        void onPopupLikeClick(SpaceBean spaceBean, int position);
        void onPopupCommitClick(SpaceBean spaceBean, int position);
        void onSpaceItemCommitAdapterClick(SpaceBean spaceBean, SpaceBean.LearnTipCommentLisetBean leaderComment, int leaderPosition, int position);
        void onSpaceItemCommitReplayAdapterClick(SpaceBean spaceBeanReplay, SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean leaderCommentReplay, int leaderPositionReplayNew, int positionReplay, int realPositionReplay);
        void onItemOutHeaderClick(String userGuid);
    }

    /**
     * May be set after binding, because each listener reads this field at click time rather than
     * capturing its value.
     */
    public void setSpaceHomeAllItemClick(SpaceHomeAllItemClick spaceHomeAllItemClick) {
        this.mSpaceHomeAllItemClick = spaceHomeAllItemClick;
    }

    /**
     * Replaces all rows and redraws the whole list; a null or empty list is ignored, so the old
     * rows stay on screen instead of being cleared.
     */
    public void setSpaceHomeAdapterData(List<SpaceBean> list) {
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a page of rows, ignoring null or empty input as setSpaceHomeAdapterData does;
     * notifyDataSetChanged sends every visible row through a full bind again.
     */
    public void setSpaceHomeAdapterMoreData(List<SpaceBean> list) {
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps in the whole new list but reports only the given row as changed, with PAYLOAD, so that
     * row takes the partial bind that redraws likes and comments. The bounds check uses the
     * incoming list's size: position 5 with a 5-item list fails it and leaves even the stored list
     * unchanged.
     */
    public void setSpaceHomeAdapterDataChange(int position, List<SpaceBean> list) {
        if (position >= 0 && position < list.size()) {
            mList.clear();
            mList.addAll(list);
            notifyItemChanged(position, PAYLOAD);
        }
    }

    /**
     * Behaves the same as setSpaceHomeAdapterDataChange: whole list replaced, one row notified
     * with PAYLOAD.
     */
    public void setSpaceHomeAdapterDataReplayChange(int position, List<SpaceBean> list) {
        if (position >= 0 && position < list.size()) {
            mList.clear();
            mList.addAll(list);
            notifyItemChanged(position, PAYLOAD);
        }
    }

    /**
     * Any viewType other than SPACE_ITEM_THREE gets the text-only layout and SpaceViewHolderOne.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SPACE_ITEM_THREE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_search_three, parent, false);
            return new SpaceViewHolderThree(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_search_one, parent, false);
        return new SpaceViewHolderOne(view);
    }

    /**
     * Left empty because the three-argument overload below is overridden and does all the binding;
     * the two-argument form still has to exist as RecyclerView.Adapter declares it abstract.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Handles both full and partial binds. An empty payload list, which RecyclerView passes for an
     * ordinary bind, leaves obj null and leads to a full rebind of the row.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        Object obj = null;
        // Only the first payload is read; the only payload this adapter sends is PAYLOAD, so any
        // further entries would be the same marker.
        if (payloads.size() > 0) {
            obj = payloads.get(0);
        }

        // Now is formatted and parsed back with the same pattern, so both times are cut to whole
        // seconds before subtracting; createTime must match yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        long hour = 0L;
        try {
            // The integer division below truncates, so a gap of 1 hour 59 minutes shows 1, and
            // anything under an hour shows 0.
            Date d1 = simpleDateFormat.parse(mList.get(position).getCreateTime());
            Date d2 = simpleDateFormat.parse(now);
            // 毫秒ms
            long diff = d2.getTime() - d1.getTime();
            // Whole hours since the post: a 26-hour gap shows 26.
            hour = diff / (1000 * 60 * 60);
        } catch (Exception e) {
            // Any parse failure lands here and leaves hour at 0, so the row reads 0小时前 instead of
            // failing the bind.
            Log.e(TAG, "item 时间解析： " + e.getMessage());
            e.printStackTrace();
        }

        // The holder gets its current adapter position, which is also the index used to fetch its
        // SpaceBean; obj tells it whether to do a full or a partial bind.
        if (holder instanceof SpaceViewHolderOne) {
            ((SpaceViewHolderOne) holder).setItemOneData(holder.getAdapterPosition(), hour, obj, mList.get(holder.getAdapterPosition()));
        }
        if (holder instanceof SpaceViewHolderThree) {
            ((SpaceViewHolderThree) holder).setItemThreeData(holder.getAdapterPosition(), hour, obj, mList.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any attachment at all selects the grid layout; an empty attachment list selects the
        // plain one.
        if (mList != null && mList.get(position).getAttachments().size() != 0) {
            return SPACE_ITEM_THREE;
        }
        return SPACE_ITEM_ONE;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so an entry's id changes when rows before it are inserted or
        // removed.
        return position;
    }

    /**
     * Makes the popup visible, then widens it from 0 to mHiddenViewMeasuredWidth; the first frame
     * sets the width to 0.
     */
    private void animateOpen(View view) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(view, 0, mHiddenViewMeasuredWidth);
        animator.start();
    }

    private void animateClose(View view) {
        // Starts from the popup's current on-screen width, so it shrinks from whatever width the
        // popup has at that moment. The popup stays VISIBLE until the animation ends, so the
        // toggle treats it as open for the whole close.
        int origHeight = view.getWidth();
        ValueAnimator animator = createDropAnimator(view, origHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        animator.start();
    }

    /**
     * Returns an unstarted animator that changes only the view's width; no duration or
     * interpolator is set, so ValueAnimator's defaults (300 ms) apply, and the caller starts it.
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // ofInt animators produce Integer values, hence the cast.
                int value = (int) valueAnimator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                // Each frame writes the width into the existing layout params, and setLayoutParams
                // requests a new layout so the change is drawn.
                layoutParams.width = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }


    /**
     * Holder for entries without attachments: header image, name, unit, content, elapsed hours,
     * liker names, an action popup and a nested comment list.
     */
    public class SpaceViewHolderOne extends RecyclerView.ViewHolder {
        ImageView moreImg;
        ImageView headerImg;
        LinearLayout popupLiner;
        TextView nameTxt;
        TextView contentTxt;
        TextView timeTxt;
        TextView likeTxt;
        TextView orgTxt;

        TextView popupLike;
        TextView popupCommit;

        View cutLine;
        RecyclerView commitRecyclerView;
        SpaceItemCommitAdapter spaceItemCommitAdapter;

        public SpaceViewHolderOne(@NonNull View itemView) {
            super(itemView);

            moreImg = itemView.findViewById(R.id.spaceItemMore);
            headerImg = itemView.findViewById(R.id.spaceItemImg);
            popupLiner = itemView.findViewById(R.id.spaceItemPopup);
            nameTxt = itemView.findViewById(R.id.spaceItemName);
            contentTxt = itemView.findViewById(R.id.spaceItemContent);
            timeTxt = itemView.findViewById(R.id.spaceItemTime);
            likeTxt = itemView.findViewById(R.id.spaceItemZan);
            orgTxt = itemView.findViewById(R.id.spaceItemOrg);
            // The like and comment buttons are looked up inside the popup container, so the popup
            // layout must contain itemSpaceZan and itemSpaceComment.
            popupLike = popupLiner.findViewById(R.id.itemSpaceZan);
            popupCommit = popupLiner.findViewById(R.id.itemSpaceComment);

            cutLine = itemView.findViewById(R.id.spaceItemViewOne);
            commitRecyclerView = itemView.findViewById(R.id.spaceItemRecycler);
            spaceItemCommitAdapter = new SpaceItemCommitAdapter(itemView.getContext());
            // Vertical scrolling is turned off so the nested comment list does not scroll by
            // itself inside the outer list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            commitRecyclerView.setLayoutManager(linearLayoutManager);
            // Keeps up to 20 off-screen comment rows ready for reuse.
            commitRecyclerView.setItemViewCacheSize(20);
            commitRecyclerView.setAdapter(spaceItemCommitAdapter);
        }

        /**
         * A full bind (obj null) installs the click listeners and sets every field. A partial bind
         * redraws only likes, the cut line and comments, leaving the header, name, content, time
         * and listeners as they were.
         */
        void setItemOneData(int position, long hour, Object obj, SpaceBean spaceBean) {
            if (obj == null) {
                itemOneClick(position, spaceBean);
                // 绑定数据
                ImageLoader.displayImage(headerImg, spaceBean.getHeadImage(), R.mipmap.default_head);
                nameTxt.setText(spaceBean.getUserName());
                orgTxt.setText(String.valueOf(spaceBean.getUnitName()));
                contentTxt.setText(spaceBean.getContent());
                timeTxt.setText(String.valueOf(hour) + "小时前");
                // Records whether liker names were shown; the cut-line choice below depends on it.
                boolean likeBool = false;
                List<SpaceBean.ThumbsupListBean> thumbsupList = spaceBean.getThumbsupList();
                if (thumbsupList != null && thumbsupList.size() > 0) {
                    likeTxt.setVisibility(View.VISIBLE);
                    likeBool = true;
                    StringBuilder builder = new StringBuilder();
                    for (SpaceBean.ThumbsupListBean bean : thumbsupList) {
                        builder.append(bean.getUserName()).append(", ");
                    }
                    // Deletes the comma of the final separator and leaves a trailing space: names
                    // A and B build "A, B, " (length 6), index 4 is removed, giving "A, B ".
                    builder = builder.deleteCharAt(builder.length() - 2);
                    String likeName = builder.toString();
                    // The like button reads 取消 whenever the current user's name equals one of the
                    // liker names, and 赞 otherwise. The same rule is used in all
                    // four like blocks.
                    if (spaceBean.isLikedBy(UserManage.getInstance().getUserInfo().getUserName())) {
                        popupLike.setText("取消");
                    } else {
                        popupLike.setText("赞");
                    }
                    likeTxt.setText(likeName);
                } else {
                    likeTxt.setVisibility(View.GONE);
                    popupLike.setText("赞");
                }

                List<SpaceBean.LearnTipCommentLisetBean> learnTipCommentLisetBeans = spaceBean.getLearnTipCommentLiset();
                if (learnTipCommentLisetBeans != null && learnTipCommentLisetBeans.size() > 0) {
                    // The cut line separating likes from comments shows only when both exist. With
                    // no comments, the cut line and the comment list are both hidden.
                    if (likeBool) {
                        cutLine.setVisibility(View.VISIBLE);
                    } else {
                        cutLine.setVisibility(View.GONE);
                    }
                    commitRecyclerView.setVisibility(View.VISIBLE);
                    spaceItemCommitAdapter.setSpaceItemCommitAdapterData(learnTipCommentLisetBeans);
                } else {
                    cutLine.setVisibility(View.GONE);
                    commitRecyclerView.setVisibility(View.GONE);
                }
            } else {
                // Partial bind: here the cut line depends on likes first and is decided before the
                // comment list is handled.
                List<SpaceBean.ThumbsupListBean> thumbsupList = spaceBean.getThumbsupList();
                List<SpaceBean.LearnTipCommentLisetBean> learnTipCommentLisetBeans = spaceBean.getLearnTipCommentLiset();
                if (thumbsupList != null && thumbsupList.size() > 0) {
                    likeTxt.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder();
                    for (SpaceBean.ThumbsupListBean bean : thumbsupList) {
                        builder.append(bean.getUserName()).append(", ");
                    }
                    builder = builder.deleteCharAt(builder.length() - 2);
                    String likeName = builder.toString();
                    if (spaceBean.isLikedBy(UserManage.getInstance().getUserInfo().getUserName())) {
                        popupLike.setText("取消");
                    } else {
                        popupLike.setText("赞");
                    }
                    likeTxt.setText(likeName);

                    // With a null comment list the cut line keeps whatever visibility the last
                    // bind gave it.
                    if (learnTipCommentLisetBeans != null) {
                        if (learnTipCommentLisetBeans.size() > 0) {
                            cutLine.setVisibility(View.VISIBLE);
                        } else {
                            cutLine.setVisibility(View.GONE);
                        }
                    }
                } else {
                    likeTxt.setVisibility(View.GONE);
                    popupLike.setText("赞");
                    // With no likes there is nothing to separate, so the cut line is hidden even
                    // when comments exist.
                    cutLine.setVisibility(View.GONE);
                }

                if (learnTipCommentLisetBeans != null && learnTipCommentLisetBeans.size() > 0) {
                    commitRecyclerView.setVisibility(View.VISIBLE);
                    spaceItemCommitAdapter.setSpaceItemCommitAdapterData(learnTipCommentLisetBeans);
                } else {
                    commitRecyclerView.setVisibility(View.GONE);
                }
            }

            // Re-registered on every bind, full or partial, so comment taps report this bind's
            // spaceBean and outer row position, along with the comment-level values passed up by
            // SpaceItemCommitAdapter.
            spaceItemCommitAdapter.setSpaceItemCommitAdapterClick(new SpaceItemCommitAdapter.SpaceItemCommitAdapterClick() {
                @Override
                public void onSpaceItemCommitAdapterClick(SpaceBean.LearnTipCommentLisetBean bean, int leaderPosition) {
                    if (mSpaceHomeAllItemClick != null) {
                        mSpaceHomeAllItemClick.onSpaceItemCommitAdapterClick(spaceBean, bean, leaderPosition, position);
                    }
                }

                @Override
                public void onSpaceItemCommitReplayAdapterClick(SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean bean, int leaderPositionNew, int realPosition) {
                    if (mSpaceHomeAllItemClick != null) {
                        mSpaceHomeAllItemClick.onSpaceItemCommitReplayAdapterClick(spaceBean, bean, leaderPositionNew, position, realPosition);
                    }
                }
            });
        }

        /**
         * Called only on a full bind, so these listeners keep the spaceBean and position from that
         * bind; a partial bind through PAYLOAD does not replace them, even though the change
         * methods swap the stored list.
         */
        void itemOneClick(int position, SpaceBean spaceBean) {
            moreImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles by visibility: a popup closed by animateClose is INVISIBLE, so the
                    // next tap opens it again.
                    if (popupLiner.getVisibility() != View.VISIBLE) {
                        animateOpen(popupLiner);
                    } else {
                        animateClose(popupLiner);
                    }
                }
            });
            popupLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup closes before the host is told, and only when a callback is set.
                    if (mSpaceHomeAllItemClick != null) {
                        animateClose(popupLiner);
                        mSpaceHomeAllItemClick.onPopupLikeClick(spaceBean, position);
                    }
                }
            });
            popupCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSpaceHomeAllItemClick != null) {
                        animateClose(popupLiner);
                        mSpaceHomeAllItemClick.onPopupCommitClick(spaceBean, position);
                    }
                }
            });
            // A tap elsewhere on the row closes an open popup, but only when a callback is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSpaceHomeAllItemClick != null) {
                        if (popupLiner.getVisibility() == View.VISIBLE) {
                            animateClose(popupLiner);
                        }
                    }
                }
            });
            headerImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSpaceHomeAllItemClick != null) {
                        // The empty-string concatenation turns the guid into text; a null guid
                        // arrives as the string "null".
                        mSpaceHomeAllItemClick.onItemOutHeaderClick("" + spaceBean.getUserGuid());
                    }
                }
            });
        }
    }

    /**
     * Holder for entries with attachments; adds a three-column image grid to the same like,
     * comment and popup handling as SpaceViewHolderOne.
     */
    public class SpaceViewHolderThree extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        SpaceSearchItemAdapter spaceItemAdapter;
        RoundImageView roundImageView;
        TextView nameTxt;
        TextView contentTxt;
        TextView timeTxt;
        TextView likeTxt;
        LinearLayout popupLiner;
        ImageView moreImg;
        TextView orgTxt;

        TextView popupLike;
        TextView popupCommit;

        View cutLine;
        RecyclerView commitRecyclerView;
        SpaceItemCommitAdapter spaceItemCommitAdapter;

        public SpaceViewHolderThree(@NonNull View itemView) {
            super(itemView);

            mRecyclerView = itemView.findViewById(R.id.spaceItemRecyclerView);
            roundImageView = itemView.findViewById(R.id.spaceItemImg);
            nameTxt = itemView.findViewById(R.id.spaceItemName);
            contentTxt = itemView.findViewById(R.id.spaceItemContent);
            timeTxt = itemView.findViewById(R.id.spaceItemTime);
            likeTxt = itemView.findViewById(R.id.spaceItemTheeZan);
            popupLiner = itemView.findViewById(R.id.spaceItemTheePopup);
            orgTxt = itemView.findViewById(R.id.spaceItemOrg);
            popupLike = popupLiner.findViewById(R.id.itemSpaceZan);
            popupCommit = popupLiner.findViewById(R.id.itemSpaceComment);
            moreImg = itemView.findViewById(R.id.spaceItemMore);
            // Three images per grid row; vertical scrolling is turned off so the grid does not
            // scroll by itself inside the outer list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(gridLayoutManager);
            spaceItemAdapter = new SpaceSearchItemAdapter(itemView.getContext());
            mRecyclerView.setAdapter(spaceItemAdapter);

            cutLine = itemView.findViewById(R.id.spaceItemViewThreeOne);
            commitRecyclerView = itemView.findViewById(R.id.spaceItemThreeRecycler);
            spaceItemCommitAdapter = new SpaceItemCommitAdapter(itemView.getContext());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            commitRecyclerView.setLayoutManager(linearLayoutManager);
            commitRecyclerView.setItemViewCacheSize(20);
            commitRecyclerView.setAdapter(spaceItemCommitAdapter);
        }

        /**
         * Uses the same full/partial split as setItemOneData; the attachment grid and header image
         * are set only on a full bind.
         */
        void setItemThreeData(int position, long hour, Object obj, SpaceBean spaceBean) {
            if (obj == null) {
                itemThreeClick(position, spaceBean);

                // Reads attachments from mList at the given position, which the caller also used
                // to pick spaceBean, so both refer to the same entry.
                List<String> strings = mList.get(position).getAttachments();

                // 绑定数据
                ImageLoader.displayImage(roundImageView, spaceBean.getHeadImage(), R.mipmap.default_head);
                nameTxt.setText(spaceBean.getUserName());
                orgTxt.setText(String.valueOf(spaceBean.getUnitName()));
                contentTxt.setText(spaceBean.getContent());
                timeTxt.setText(String.valueOf(hour) + "小时前");

                // The grid is refilled only when attachments exist; otherwise it keeps the images
                // it showed before.
                if (strings != null && strings.size() > 0) {
                    spaceItemAdapter.setSpaceItemData(strings);
                }

                boolean likeBool = false;
                List<SpaceBean.ThumbsupListBean> thumbsupList = spaceBean.getThumbsupList();
                if (thumbsupList != null && thumbsupList.size() > 0) {
                    likeBool = true;
                    likeTxt.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder();
                    for (SpaceBean.ThumbsupListBean bean : thumbsupList) {
                        builder.append(bean.getUserName()).append(", ");
                    }
                    builder = builder.deleteCharAt(builder.length() - 2);
                    String likeName = builder.toString();
                    if (spaceBean.isLikedBy(UserManage.getInstance().getUserInfo().getUserName())) {
                        popupLike.setText("取消");
                    } else {
                        popupLike.setText("赞");
                    }
                    likeTxt.setText(likeName);
                } else {
                    likeTxt.setVisibility(View.GONE);
                    popupLike.setText("赞");
                }

                List<SpaceBean.LearnTipCommentLisetBean> learnTipCommentLisetBeans = spaceBean.getLearnTipCommentLiset();
                if (learnTipCommentLisetBeans != null && learnTipCommentLisetBeans.size() > 0) {
                    if (likeBool) {
                        cutLine.setVisibility(View.VISIBLE);
                    } else {
                        cutLine.setVisibility(View.GONE);
                    }
                    commitRecyclerView.setVisibility(View.VISIBLE);
                    spaceItemCommitAdapter.setSpaceItemCommitAdapterData(learnTipCommentLisetBeans);
                } else {
                    cutLine.setVisibility(View.GONE);
                    commitRecyclerView.setVisibility(View.GONE);
                }
            } else {
                // Partial bind: likes, cut line and comments follow the same rules as in
                // SpaceViewHolderOne, and the grid is not touched.
                List<SpaceBean.ThumbsupListBean> thumbsupList = spaceBean.getThumbsupList();
                List<SpaceBean.LearnTipCommentLisetBean> learnTipCommentLisetBeans = spaceBean.getLearnTipCommentLiset();
                if (thumbsupList != null && thumbsupList.size() > 0) {
                    likeTxt.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder();
                    for (SpaceBean.ThumbsupListBean bean : thumbsupList) {
                        builder.append(bean.getUserName()).append(", ");
                    }
                    builder = builder.deleteCharAt(builder.length() - 2);
                    String likeName = builder.toString();
                    if (spaceBean.isLikedBy(UserManage.getInstance().getUserInfo().getUserName())) {
                        popupLike.setText("取消");
                    } else {
                        popupLike.setText("赞");
                    }
                    likeTxt.setText(likeName);

                    // As in SpaceViewHolderOne, a null comment list leaves the cut line as the
                    // last bind set it.
                    if (learnTipCommentLisetBeans != null) {
                        if (learnTipCommentLisetBeans.size() > 0) {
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

                if (learnTipCommentLisetBeans != null && learnTipCommentLisetBeans.size() > 0) {
                    commitRecyclerView.setVisibility(View.VISIBLE);
                    spaceItemCommitAdapter.setSpaceItemCommitAdapterData(learnTipCommentLisetBeans);
                } else {
                    commitRecyclerView.setVisibility(View.GONE);
                }
            }

            // Re-registered on each bind with this bind's entry and position, as in
            // SpaceViewHolderOne.
            spaceItemCommitAdapter.setSpaceItemCommitAdapterClick(new SpaceItemCommitAdapter.SpaceItemCommitAdapterClick() {
                @Override
                public void onSpaceItemCommitAdapterClick(SpaceBean.LearnTipCommentLisetBean bean, int leaderPosition) {
                    if (mSpaceHomeAllItemClick != null) {
                        mSpaceHomeAllItemClick.onSpaceItemCommitAdapterClick(spaceBean, bean, leaderPosition, position);
                    }
                }

                @Override
                public void onSpaceItemCommitReplayAdapterClick(SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean bean, int leaderPositionNew, int realPosition) {
                    if (mSpaceHomeAllItemClick != null) {
                        mSpaceHomeAllItemClick.onSpaceItemCommitReplayAdapterClick(spaceBean, bean, leaderPositionNew, position, realPosition);
                    }
                }
            });
        }

        /**
         * Installs the same listeners as itemOneClick, with the round image as the header; only a
         * full bind calls it, so captured values date from that bind.
         */
        void itemThreeClick(int position, SpaceBean spaceBean) {
            moreImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupLiner.getVisibility() != View.VISIBLE) {
                        animateOpen(popupLiner);
                    } else {
                        animateClose(popupLiner);
                    }
                }
            });
            popupLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSpaceHomeAllItemClick != null) {
                        animateClose(popupLiner);
                        mSpaceHomeAllItemClick.onPopupLikeClick(spaceBean, position);
                    }
                }
            });
            popupCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSpaceHomeAllItemClick != null) {
                        animateClose(popupLiner);
                        mSpaceHomeAllItemClick.onPopupCommitClick(spaceBean, position);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSpaceHomeAllItemClick != null) {
                        if (popupLiner.getVisibility() == View.VISIBLE) {
                            animateClose(popupLiner);
                        }
                    }
                }
            });
            roundImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSpaceHomeAllItemClick != null) {
                        // Appending an empty string turns the guid into text; a null guid becomes
                        // the string "null".
                        mSpaceHomeAllItemClick.onItemOutHeaderClick(spaceBean.getUserGuid() + "");
                    }
                }
            });

        }
    }
}
