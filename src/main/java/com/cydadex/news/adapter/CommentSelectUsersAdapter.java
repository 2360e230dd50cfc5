/*
 * Users sorted by sort letter, each row with name and avatar; the first row of each letter group
 * also shows that letter as a header. A section is the character code of a user's first sort
 * letter, and getPositionForSection maps a section back to the first row with it.
 */
package com.cydadex.news.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.news.R;
import com.cydadex.news.databinding.NewsCommentSelectUsersItemBinding;
import com.cydadex.news.entity.CommentUsers;

/**
 * 用户列表
 */
public class CommentSelectUsersAdapter
        extends ListBaseAdapter<CommentUsers> {

    /**
     * The section is the numeric char code of the first sort letter, e.g. "B" gives 66; sort
     * letters must be non-empty or charAt throws.
     */
    public int getSectionForPosition(int position) {
        return mListData.get(position).getSortLetters().charAt(0);
    }


    public int getPositionForSection(int section) {
        // Linear scan from the top, comparing the upper-cased first letter; returns -1 when no row
        // matches. For rows "A","B","B", section 66 returns 1.
        for (int i = 0; i < getCount(); i++) {
            if (mListData.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }


    @Override
    protected View newView(int position, View view, ViewGroup parent) {
        NewsCommentSelectUsersItemBinding _NewsCommentSelectUsersItemBinding = inflate
                (parent.getContext(), R.layout.news_comment_select_users_item);
        return _NewsCommentSelectUsersItemBinding.getRoot();
    }


    @Override
    protected void bindView(View view, int position, CommentUsers item) {
        NewsCommentSelectUsersItemBinding _NewsCommentSelectUsersItemBinding = DataBindingUtil.bind
                (view);
        _NewsCommentSelectUsersItemBinding.textName.setText(item.getUserName());
        ImageLoader.displayImage(_NewsCommentSelectUsersItemBinding.mAvatar, item.getHeadImage(),
                R.mipmap.default_head);
        int section = getSectionForPosition(position);
        // A header appears only on the first row of its section: for rows "A","A","B", rows 0 and
        // 2 show a letter. Each bind rescans from the top, so cost grows with the list size.
        if (position == getPositionForSection(section)) {
            _NewsCommentSelectUsersItemBinding.tvLetter.setVisibility(View.VISIBLE);
            _NewsCommentSelectUsersItemBinding.tvLetter.setText(item.getSortLetters());
        } else {
            _NewsCommentSelectUsersItemBinding.tvLetter.setVisibility(View.GONE);
        }
        _NewsCommentSelectUsersItemBinding.executePendingBindings();
    }

}
