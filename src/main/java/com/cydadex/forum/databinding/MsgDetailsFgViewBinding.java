/*
 * Gives the message-details fragment typed access to five views of its layout. They are a cancel
 * TextView, a "mine" TextView, a SmartRefreshLayout, the RecyclerView inside it and a no-data
 * TextView. Each final field is set once by the constructor. inflate creates the tree, bind wraps
 * an existing one, and both cast the library's result to this type.
 */
package com.cydadex.forum.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cydadex.forum.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of R.layout.msg_details_fg_view: back, my posts, the card list and its empty view.
 */
public abstract class MsgDetailsFgViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView layoutCancel;
    @NonNull
    public final SmartRefreshLayout mRefreshLayout;
    /**
     * A TextView separate from spaceRecyclerView, so showing one and hiding the other switches
     * between list and empty state.
     */
    @NonNull
    public final TextView spaceNoData;
    /**
     * RecyclerView here comes from the support v7 package, so its adapter and layout manager types
     * must be the support ones too.
     */
    @NonNull
    public final RecyclerView spaceRecyclerView;
    @NonNull
    public final TextView spaceSearchMine;

    /**
     * Views arrive in field-name order, which differs from their slot order in the subclass.
     */
    protected MsgDetailsFgViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView layoutCancel, SmartRefreshLayout mRefreshLayout, TextView spaceNoData, RecyclerView spaceRecyclerView, TextView spaceSearchMine) {
        super(bindingComponent, root, localFieldCount);
        this.layoutCancel = layoutCancel;
        this.mRefreshLayout = mRefreshLayout;
        this.spaceNoData = spaceNoData;
        this.spaceRecyclerView = spaceRecyclerView;
        this.spaceSearchMine = spaceSearchMine;
    }

    @NonNull
    public static MsgDetailsFgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (MsgDetailsFgViewBinding) DataBindingUtil.inflate(inflater, R.layout.msg_details_fg_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already-inflated tree of this layout rather than building a new one.
     */
    public static MsgDetailsFgViewBinding bind(@NonNull View view) {
        return (MsgDetailsFgViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.msg_details_fg_view);
    }
}
