/*
 * Typed access to the people-search screen: a search EditText, the TextView beside it, a refresh
 * layout and the RecyclerView inside it, all as public final fields. The generated subclass finds
 * these views and passes them to the protected constructor. The static inflate and bind factories
 * ask DataBindingUtil for that subclass using this layout's id and the default component.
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
import android.widget.EditText;
import android.widget.TextView;

import com.cydadex.forum.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of R.layout.activity_pay_attention: search box and button, the people list.
 */
public abstract class ActivityPayAttentionBinding extends ViewDataBinding {

    @NonNull
    public final EditText editSearch;
    @NonNull
    public final TextView layoutSearch;
    @NonNull
    public final SmartRefreshLayout mRefreshLayout;
    @NonNull
    public final RecyclerView spacePersonalRecyclerView;

    /**
     * Parameters arrive in alphabetical order of field name, not layout order; localFieldCount
     * sizes the base class's observed-field table.
     */
    protected ActivityPayAttentionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText editSearch, TextView layoutSearch, SmartRefreshLayout mRefreshLayout, RecyclerView spacePersonalRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.editSearch = editSearch;
        this.layoutSearch = layoutSearch;
        this.mRefreshLayout = mRefreshLayout;
        this.spacePersonalRecyclerView = spacePersonalRecyclerView;
    }

    /**
     * With attachToRoot false the new view is not added to root, which may be null.
     */
    @NonNull
    public static ActivityPayAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityPayAttentionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay_attention, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPayAttentionBinding bind(@NonNull View view) {
        return (ActivityPayAttentionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_pay_attention);
    }
}
