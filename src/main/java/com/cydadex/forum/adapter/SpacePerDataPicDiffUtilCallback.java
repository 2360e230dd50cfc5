/*
 * Diff rules for lists of picture URL strings: two entries count as the same item, and as
 * unchanged, exactly when their strings are equal.
 */
package com.cydadex.forum.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

public class SpacePerDataPicDiffUtilCallback extends DiffUtil.ItemCallback<String> {
    @Override
    public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        return oldItem.equals(newItem);
    }
}
