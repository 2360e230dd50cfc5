/*
 * Shows the comments under a space post, each row as a coloured "name：" prefix plus the comment
 * text, with its replies in a nested RecyclerView that does not scroll. Every position gets its
 * own view type and holders are marked non-recyclable, so each row keeps its own reply adapter. A
 * tap on a comment reports the comment and its position; a tap on a reply is relayed from the
 * nested adapter with the parent comment's position added, both through
 * SpaceItemCommitAdapterClick.
 */
package com.cydadex.forum.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydadex.forum.R;
import com.cydadex.forum.entity.SpaceBean;

import java.util.ArrayList;
import java.util.List;

public class SpaceItemCommitAdapter extends RecyclerView.Adapter<SpaceItemCommitAdapter.SpaceItemCommitViewHolder> {
    private SpaceItemCommitAdapterClick mSpaceItemCommitAdapterClick;

    public SpaceItemCommitAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    private Context mContext;
    private List<SpaceBean.LearnTipCommentLisetBean> mList;

    public void setSpaceItemCommitAdapterClick(SpaceItemCommitAdapterClick spaceItemCommitAdapterClick) {
        mSpaceItemCommitAdapterClick = spaceItemCommitAdapterClick;
    }

    /**
     * Replaces all rows and redraws; a null or empty list is ignored and the current rows stay.
     */
    public void setSpaceItemCommitAdapterData(List<SpaceBean.LearnTipCommentLisetBean> list) {
        if (list != null && list.size() > 0) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public SpaceItemCommitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_space_commit_item, parent, false);
        return new SpaceItemCommitViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SpaceItemCommitViewHolder holder, int position) {
        // Read once and captured by both listeners below, so taps report the position as it was at
        // bind time.
        int positionN = holder.getAdapterPosition();

        // 用户名部分单独着色
        String name = mList.get(positionN).getUserName() + "：";
        String content = name + mList.get(positionN).getCommentText();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_189BFF));
        // Colours only the prefix: for user "A", name is "A：" of length 2, so chars 0 and 1 are
        // coloured and the comment text after them keeps the default colour.
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.commitContent.setText(spannableStringBuilder);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSpaceItemCommitAdapterClick != null) {
                    mSpaceItemCommitAdapterClick.onSpaceItemCommitAdapterClick(mList.get(positionN), positionN);
                }
            }
        });

        holder.spaceItemCommitReplayAdapter.setSpaceItemCommitReplayAdapterClick(new SpaceItemCommitReplayAdapter.SpaceItemCommitReplayAdapterClick() {
            @Override
            public void onSpaceItemCommitReplayAdapterClick(SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean learnTipCommentReplyListBean, int position) {
                if (mSpaceItemCommitAdapterClick != null) {
                    // Forwards the reply, its index in the reply list and positionN, the index of
                    // its parent comment in this list.
                    mSpaceItemCommitAdapterClick.onSpaceItemCommitReplayAdapterClick(learnTipCommentReplyListBean, position, positionN);
                }
            }
        });


        // Passes the comment author's name to the nested adapter along with the comment's replies.
        holder.spaceItemCommitReplayAdapter.setSpaceItemCommitReplayAdapterData(mList.get(positionN).getLearnTipCommentReplyList(), mList.get(positionN).getUserName());
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the position and not the comment.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct type per position stops RecyclerView from handing one row's holder, with its
        // reply list, to a different position.
        return position;
    }

    public class SpaceItemCommitViewHolder extends RecyclerView.ViewHolder {
        TextView commitName;
        TextView commitContent;
        RecyclerView mRecyclerView;
        SpaceItemCommitReplayAdapter spaceItemCommitReplayAdapter;

        /**
         * The nested list is built once per holder and uses the outer adapter's mContext, which
         * the constructor sets before any holder exists.
         */
        public SpaceItemCommitViewHolder(@NonNull View itemView) {
            super(itemView);
            commitContent = itemView.findViewById(R.id.spaceItemComComment);
            mRecyclerView = itemView.findViewById(R.id.spaceItemComCommentReplayRecycler);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext()
                    , RecyclerView.VERTICAL, false) {
                // Vertical scrolling is off, so vertical drags are not taken by the reply list and
                // scroll the outer list.
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(linearLayoutManager);
            spaceItemCommitReplayAdapter = new SpaceItemCommitReplayAdapter(mContext);
            spaceItemCommitReplayAdapter.setHasStableIds(true);
            mRecyclerView.setItemViewCacheSize(20);
            mRecyclerView.setAdapter(spaceItemCommitReplayAdapter);
            // Together with per-position view types, this keeps a holder and its reply adapter
            // from being reused for another comment.
            setIsRecyclable(false);
        }
    }

    public interface SpaceItemCommitAdapterClick {
        void onSpaceItemCommitAdapterClick(SpaceBean.LearnTipCommentLisetBean learnTipCommentLisetBean, int position);

        void onSpaceItemCommitReplayAdapterClick(SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean learnTipCommentReplyListBean, int
                position, int positionN);
    }
}
