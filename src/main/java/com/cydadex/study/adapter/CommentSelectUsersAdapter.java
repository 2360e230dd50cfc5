/*
 * Lists comment users grouped by the first character of their sort letters, with a letter header
 * only on the first row of each group. getSectionForPosition maps a row to that character's code,
 * and getPositionForSection scans from the top for the first row whose uppercased first character
 * matches. bindView compares the two to decide whether the header shows, so rows of one group are
 * expected to sit together in sort order.
 */
package com.cydadex.study.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.study.R;
import com.cydadex.study.databinding.StudyCommentSelectUsersItemBinding;
import com.cydadex.study.entity.CommentUsers;

public class CommentSelectUsersAdapter extends ListBaseAdapter<CommentUsers> {


    /**
     * The section is the character code, e.g. sort letters "B" give 66. An empty sort string makes
     * charAt throw.
     */
    public int getSectionForPosition(int position) {
        return mListData.get(position).getSortLetters().charAt(0);
    }

    /**
     * Linear scan over every row, so each call costs up to the item count. Returns -1 when no row
     * matches, e.g. on an empty list.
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
        StudyCommentSelectUsersItemBinding binding = inflate(parent.getContext(), R.layout.study_comment_select_users_item);
        return binding.getRoot();
    }

    @Override
    protected void bindView(View view, int position, CommentUsers o) {

        StudyCommentSelectUsersItemBinding binding = DataBindingUtil.bind(view);
        binding.textName.setText(o.getUserName());
        String iconUrl = o.getHeadImage();
        ImageLoader.displayImage(binding.mAvatar, iconUrl, R.mipmap.default_head);

        int section = getSectionForPosition(position);
        //如果当前位置等于该分组第一次出现的位置
        if (position == getPositionForSection(section)) {
            binding.tvLetter.setVisibility(View.VISIBLE);
            binding.tvLetter.setText(o.getSortLetters());
        } else {
            binding.tvLetter.setVisibility(View.GONE);
        }

        binding.executePendingBindings();
    }
}
