package com.cydadex.forum.adapter;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import com.cydadex.forum.entity.MyPayAtttentionBean;

/**
 * Diff rules for followed users; the item check calls equals on the old item's getId(), which must be
 * non-null, and the contents check compares the whole items.
 */
public class MyPayAttentionDiffUtilCallback extends DiffUtil.ItemCallback<MyPayAtttentionBean> {

    /**
     * Called to check whether two objects represent the same item.
     * <p>
     * For example, if your items have unique ids, this method should check their id equality.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     * @return True if the two items represent the same object or false if they are different.
     */
    @Override
    public boolean areItemsTheSame(@NonNull MyPayAtttentionBean oldItem, @NonNull MyPayAtttentionBean newItem) {
        // Two rows are the same record when their ids are equal.
        return oldItem.getId().equals(newItem.getId());
    }

    /**
     * Called to check whether two items have the same data.
     * <p>
     * This information is used to detect if the contents of an item have changed.
     * <p>
     * This method to check equality instead of {@link Object#equals(Object)} so that you can
     * change its behavior depending on your UI.
     * <p>
     * For example, if you are using DiffUtil with a
     * {@link RecyclerView.Adapter RecyclerView.Adapter}, you should
     * return whether the items' visual representations are the same.
     * <p>
     * This method is called only if {@link #areItemsTheSame(MyPayAtttentionBean, MyPayAtttentionBean)} returns
     * {@code true} for these items.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     * @return True if the contents of the items are the same or false if they are different.
     */
    @Override
    public boolean areContentsTheSame(@NonNull MyPayAtttentionBean oldItem, @NonNull MyPayAtttentionBean newItem) {
        return oldItem.equals(newItem);
    }
}
