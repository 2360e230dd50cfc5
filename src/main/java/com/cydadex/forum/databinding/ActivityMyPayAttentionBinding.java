/*
 * Typed view holder for the follow-list screen, exposing its refresh layout and the RecyclerView
 * inside it as public final fields. A generated subclass finds these views and passes them to the
 * protected constructor. inflate and bind get that subclass from DataBindingUtil using this
 * layout's id and the default component, then cast it to this type.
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

import com.cydadex.forum.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of R.layout.activity_my_pay_attention: the follow list in its refresh layout.
 */
public abstract class ActivityMyPayAttentionBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout mRefreshLayout;
    @NonNull
    public final RecyclerView spacePersonalRecyclerView;

    /**
     * Only the subclass calls this, once it has found both views; localFieldCount sizes the base
     * class's table of observed fields.
     */
    protected ActivityMyPayAttentionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SmartRefreshLayout mRefreshLayout, RecyclerView spacePersonalRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.mRefreshLayout = mRefreshLayout;
        this.spacePersonalRecyclerView = spacePersonalRecyclerView;
    }

    /**
     * root may be null; the new view is added to it only when attachToRoot is true.
     */
    @NonNull
    public static ActivityMyPayAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityMyPayAttentionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_pay_attention, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyPayAttentionBinding bind(@NonNull View view) {
        return (ActivityMyPayAttentionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_my_pay_attention);
    }
}
