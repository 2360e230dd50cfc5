/*
 * A ViewHolder-based adapter for course comments. onCreateViewHolder inflates a bound item and
 * stores the binding in the holder. onBindViewHolder takes the binding back and shows the
 * commenter's name, unit, time, avatar and comment text. A long press on the avatar passes the
 * comment to an optional OnLongUserHeadListener set through setOnLongUserHeadListener.
 */
package com.cydadex.study.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.BaseAdapter;
import com.cydadex.library.adapter.ViewHolder;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.StringUtils;
import com.cydadex.study.R;
import com.cydadex.study.databinding.StudyCommentItemBinding;
import com.cydadex.study.entity.CourseComment;

public class VideoCourseCommentAdapter extends BaseAdapter<CourseComment> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StudyCommentItemBinding binding = inflate(parent.getContext(), R.layout.study_comment_item);
        // The binding is kept on the holder so that onBindViewHolder can cast it back instead of
        // binding the view again.
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StudyCommentItemBinding binding = (StudyCommentItemBinding) holder.getBinding();
        final CourseComment dataEntity = mData.get(position);

        // The avatar address goes through StringUtils.encodeUrl before loading, and default_head
        // is the fallback image.
        final String imageHeadUrl = StringUtils.encodeUrl(dataEntity.getHeadImage());

        binding.tvNewsname.setText(dataEntity.getUserName());
        // The view names do not match their content: tvNewsdate shows the unit name, tvNewspl the
        // creation time and tvNewszan the comment.
        binding.tvNewsdate.setText(dataEntity.getUnitName());
        binding.tvNewspl.setText(dataEntity.getCreateTime());
        ImageLoader.displayImage(binding.ivNewspic, imageHeadUrl, R.mipmap.default_head);
        try {
            binding.tvNewszan.setText(dataEntity.getComment());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener is set on every bind so that it holds this row's comment. Returning false
        // leaves the long press unconsumed, so a click handler may still fire on release.
        binding.ivNewspic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongUserHeadListener != null) {
                    mOnLongUserHeadListener.onLongClick(dataEntity);
                }
                return false;
            }
        });
        binding.executePendingBindings();
    }

    /**
     * Null until it is set. The long-press handler checks for null, so with no listener a long
     * press does nothing.
     */
    private OnLongUserHeadListener mOnLongUserHeadListener = null;

    public void setOnLongUserHeadListener(OnLongUserHeadListener onLongUserHeadListener) {
        mOnLongUserHeadListener = onLongUserHeadListener;
    }

    public interface OnLongUserHeadListener {
        void onLongClick(CourseComment dataEntity);
    }
}
