/*
 * Lists users to pick for a comment, each row showing name and avatar under an optional
 * index-letter header. getSectionForPosition and getPositionForSection together decide whether a
 * row starts its letter group, which assumes the list is already sorted by sort letter.
 */
package com.cydadex.forum.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.forum.R;
import com.cydadex.forum.databinding.ForumCommentSelectUsersItemBinding;
import com.cydadex.forum.entity.CommentUsers;
import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;

/**
 * 评论选择用户列表 适配器
 */
public class CommentSelectUsersAdapter extends ListBaseAdapter<CommentUsers> {

    /**
     * Returns the char code of the first sort letter, e.g. "B" gives 66; an empty sort string
     * throws here.
     */
    public int getSectionForPosition(int position) {
        return mListData.get(position).getSortLetters().charAt(0);
    }

    /**
     * Scans from the top for the first row whose upper-cased first letter equals section, and
     * returns -1 if no row matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mListData.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected View newView(int position, View convertView, ViewGroup parent) {
        ForumCommentSelectUsersItemBinding binding = inflate(parent.getContext(),R.layout.forum_comment_select_users_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View contentView, int position, CommentUsers entity) {
        ForumCommentSelectUsersItemBinding binding = DataBindingUtil.bind(contentView);
        binding.textName.setText(entity.getUserName());
        ImageLoader.displayImage(binding.mAvatar,entity.getHeadImage(), R.mipmap.forum_default_head);
        int section = getSectionForPosition(position);
        // With rows sorted A, B, B, row 2 gets section 66 and the scan returns 1, so only row 1
        // shows the "B" header.
        if (position == getPositionForSection(section)) {
            binding.tvLetter.setVisibility(View.VISIBLE);
            binding.tvLetter.setText(entity.getSortLetters());
        } else {
            binding.tvLetter.setVisibility(View.GONE);
        }
        binding.executePendingBindings();
    }

}
