/*
 * Gives the space search fragment typed access to ten views of its layout. They are an EditText
 * for the query, a cancel TextView, five TextViews for search options, a SmartRefreshLayout around
 * a support RecyclerView, and a no-data TextView. Each is a final field set once by the
 * constructor. inflate creates the tree and bind wraps an existing one. Both pass
 * DataBindingUtil's default component and cast the result to this class.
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
 * Views of R.layout.space_search_fg_view: search box, the four search kinds, the card list and its empty view.
 */
public abstract class SpaceSearchFgViewBinding extends ViewDataBinding {

    /**
     * An EditText, so the query text can be read and changed directly.
     */
    @NonNull
    public final EditText editSearch;
    @NonNull
    public final TextView layoutCancel;
    /**
     * The refresh container from the scwang smartrefresh library that holds spaceRecyclerView.
     */
    @NonNull
    public final SmartRefreshLayout mRefreshLayout;
    /**
     * A TextView apart from the list, so the empty state is shown by toggling visibility between
     * it and spaceRecyclerView.
     */
    @NonNull
    public final TextView spaceNoData;
    @NonNull
    public final RecyclerView spaceRecyclerView;
    /**
     * This field and the four spaceSearch fields after it are plain TextViews. Any selection state
     * among them has to be kept by the code that uses this binding.
     */
    @NonNull
    public final TextView spaceSearchContent;
    @NonNull
    public final TextView spaceSearchDan;
    @NonNull
    public final TextView spaceSearchDate;
    @NonNull
    public final TextView spaceSearchMine;
    @NonNull
    public final TextView spaceSearchYuan;

    /**
     * Takes the ten views in field-name order, from editSearch through spaceSearchYuan, so a
     * subclass casting them from a slot array must pass them in exactly this order.
     */
    protected SpaceSearchFgViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText editSearch, TextView layoutCancel, SmartRefreshLayout mRefreshLayout, TextView spaceNoData, RecyclerView spaceRecyclerView, TextView spaceSearchContent, TextView spaceSearchDan, TextView spaceSearchDate, TextView spaceSearchMine, TextView spaceSearchYuan) {
        super(bindingComponent, root, localFieldCount);
        this.editSearch = editSearch;
        this.layoutCancel = layoutCancel;
        this.mRefreshLayout = mRefreshLayout;
        this.spaceNoData = spaceNoData;
        this.spaceRecyclerView = spaceRecyclerView;
        this.spaceSearchContent = spaceSearchContent;
        this.spaceSearchDan = spaceSearchDan;
        this.spaceSearchDate = spaceSearchDate;
        this.spaceSearchMine = spaceSearchMine;
        this.spaceSearchYuan = spaceSearchYuan;
    }

    @NonNull
    public static SpaceSearchFgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (SpaceSearchFgViewBinding) DataBindingUtil.inflate(inflater, R.layout.space_search_fg_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view tree that was already inflated from this layout instead of inflating another.
     */
    public static SpaceSearchFgViewBinding bind(@NonNull View view) {
        return (SpaceSearchFgViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.space_search_fg_view);
    }
}
