package com.cydadex.forum.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.cydadex.forum.entity.ForumList;

/**
 * ForumList rows are matched by id alone.
 */
public class SpacePerDataDiffUtilCallback extends DiffUtil.ItemCallback<ForumList> {

    @Override
    public boolean areItemsTheSame(@NonNull ForumList oldItem, @NonNull ForumList newItem) {
        return (oldItem.getId() == newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull ForumList oldItem, @NonNull ForumList newItem) {
        // Contents are compared with equals, so an item that keeps its id but differs is rebound.
        return oldItem.equals(newItem);
    }

}
