/*
 * Keeps the items in mData and answers count and item lookups from it, leaving row creation and
 * binding to subclasses. Subclasses report taps to the listener set here, which stays null until
 * set.
 */
package com.cydadex.library.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.cydadex.library.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T; subclasses create and bind the rows and report taps to
 * onItemClickListener.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected List<T> mData = new ArrayList<>();
    protected OnItemClickListener onItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the items; null empties the list.
     */
    public void setData(List<T> data) {
        // Keeps the caller's list itself, so later addData calls change it too. Neither setData
        // nor addData calls notifyDataSetChanged, so callers must.
        mData = data == null ? new ArrayList<T>() : data;
    }

    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void addData(int position, T item) {
        mData.add(position, item);
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected <B extends ViewDataBinding> B inflate(Context context, int layoutId) {
        // Inflates with no parent and without attaching, so the row is added to the RecyclerView
        // later.
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
    }
}
