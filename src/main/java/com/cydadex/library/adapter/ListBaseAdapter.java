package com.cydadex.library.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter over a list of T. getView hands the recycled view to newView (which
 * may reuse it) and then fills the row with bindView.
 */
public abstract class ListBaseAdapter<T> extends android.widget.BaseAdapter {

    protected List<T> mListData = new ArrayList<>();

    /**
     * Replaces the rows; null empties the list.
     */
    public void setData(List<T> data) {
        mListData = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Appends rows; null adds nothing.
     */
    public void addData(List<T> data) {
        if (data != null) {
            mListData.addAll(data);
        }
    }

    public void remove(int position) {
        mListData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public T getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = newView(position, convertView, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected <B extends ViewDataBinding> B inflate(Context context, int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
    }

    protected abstract View newView(int position, View convertView, ViewGroup parent);

    protected abstract void bindView(View view, int position, T entity);
}
