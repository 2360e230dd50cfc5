/*
 * Typed view holder for a user's personal page: a cancel TextView, a refresh layout and the
 * RecyclerView in it, all as public final fields. A generated subclass finds the views and hands
 * them to the protected constructor. inflate and bind ask DataBindingUtil for that subclass with
 * this layout's id and the default component, and cast the result to this type.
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
 * Views of R.layout.activity_space_personal_data: back control and a user's post list.
 */
public abstract class ActivitySpacePersonalDataBinding extends ViewDataBinding {

    @NonNull
    public final TextView layoutSpaceCancel;
    @NonNull
    public final SmartRefreshLayout mRefreshLayout;
    @NonNull
    public final RecyclerView spacePersonalRecyclerView;

    /**
     * Views come in alphabetical order of field name; localFieldCount sizes the base class's
     * observed-field table, and the subclass passes 0.
     */
    protected ActivitySpacePersonalDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView layoutSpaceCancel, SmartRefreshLayout mRefreshLayout, RecyclerView spacePersonalRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.layoutSpaceCancel = layoutSpaceCancel;
        this.mRefreshLayout = mRefreshLayout;
        this.spacePersonalRecyclerView = spacePersonalRecyclerView;
    }

    @NonNull
    public static ActivitySpacePersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivitySpacePersonalDataBinding) DataBindingUtil.inflate(inflater, R.layout.activity_space_personal_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding for a view that already holds this layout rather than inflating a new
     * one.
     */
    public static ActivitySpacePersonalDataBinding bind(@NonNull View view) {
        return (ActivitySpacePersonalDataBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_space_personal_data);
    }
}
