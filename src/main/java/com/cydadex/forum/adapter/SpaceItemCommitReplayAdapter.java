/*
 * Shows the replies under one space comment as single lines made of the replier's name, 回复, the
 * target name with a colon, then the text, with both names colored. A caller fills it through
 * setSpaceItemCommitReplayAdapterData and may register a SpaceItemCommitReplayAdapterClick, which
 * receives the tapped reply and its row. Rows are read from the private copy in mList. Each holder
 * is built and bound once and is not recycled, because every position has its own view type and
 * every holder opts out of recycling.
 */
package com.cydadex.forum.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydadex.forum.R;
import com.cydadex.forum.entity.SpaceBean;

import java.util.ArrayList;
import java.util.List;

public class SpaceItemCommitReplayAdapter extends RecyclerView.Adapter<SpaceItemCommitReplayAdapter.SpaceItemCommitReplayAdapterViewHolder>{

    private Context mContext;
    private List<SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean> mList;
    private String replayName = "";
    private SpaceItemCommitReplayAdapterClick mSpaceItemCommitReplayAdapterClick;

    public interface SpaceItemCommitReplayAdapterClick{
        void onSpaceItemCommitReplayAdapterClick(SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean learnTipCommentReplyListBean, int position);
    }

    public SpaceItemCommitReplayAdapter(Context mContext){
        this.mContext = mContext;
        mList = new ArrayList<>();
    }

    public void setSpaceItemCommitReplayAdapterClick(SpaceItemCommitReplayAdapterClick spaceItemCommitReplayAdapterClick){
        mSpaceItemCommitReplayAdapterClick = spaceItemCommitReplayAdapterClick;
    }

    /**
     * A null or empty list returns before anything is cleared, so the earlier replies and
     * replayName stay on screen. Any other list replaces the rows wholesale and redraws them all.
     */
    public void setSpaceItemCommitReplayAdapterData(List<SpaceBean.LearnTipCommentLisetBean.LearnTipCommentReplyListBean> list,String replayName){
        if (list == null || list.size() <= 0) {
            return;
        }
        mList.clear();
        mList.addAll(list);
        this.replayName = replayName;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SpaceItemCommitReplayAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_space_commit_item_replay, parent,false);
        SpaceItemCommitReplayAdapterViewHolder viewHolder = new SpaceItemCommitReplayAdapterViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SpaceItemCommitReplayAdapterViewHolder holder, final int position) {
        // num is fixed at bind time and captured by the click listener below, which reports this
        // value rather than reading the position again on click.
        final int num = holder.getAdapterPosition();
        //"A 回复 B：text", both user names highlighted
        String prefix = String.valueOf(mList.get(num).getUserName());
        String replay = "回复";
        String content = String.valueOf(mList.get(num).getYUserName())+"：";
        String content2 = String.valueOf(mList.get(num).getCommentText());
        String sumString = prefix+replay+content+content2;
        SpannableStringBuilder spannableString = new SpannableStringBuilder(sumString);

        //前景色
        ForegroundColorSpan colorSpan1 =
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_189BFF));
        // The first span covers only the replier's name, from character 0 to prefix.length().
        spannableString.setSpan(colorSpan1, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Span offsets, traced: with prefix "Ann" (3 chars) and the 2-char 回复, length1 is 5. With
        // content "Bob：" (4 chars), length2 is 9, so the second color covers the target name and
        // its colon but not the reply text.
        int length1 = prefix.length() +replay.length();
        int length2 = length1+content.length();
        // A new span object is needed here, because setting an already attached span again moves
        // it instead of adding a second colored range.
        colorSpan1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_189BFF));
        spannableString.setSpan(colorSpan1, length1, length2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.replayTxt.setText(spannableString);
        //点击
        holder.replayTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSpaceItemCommitReplayAdapterClick != null){
                    mSpaceItemCommitReplayAdapterClick.onSpaceItemCommitReplayAdapterClick(mList.get(num),num);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position as the view type gives every row its own type, so a holder created
     * for one row is never handed to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class SpaceItemCommitReplayAdapterViewHolder extends RecyclerView.ViewHolder{

        TextView replayTxt;

        public SpaceItemCommitReplayAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            replayTxt = (TextView)itemView.findViewById(R.id.spaceItemComCommentReplayTxt);
            // Opting out of recycling means each holder keeps the text and listener from its
            // single bind.
            setIsRecyclable(false);
        }
    }
}
