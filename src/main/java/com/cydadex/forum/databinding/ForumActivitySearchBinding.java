/*
 * Lets the search screen reach the views of its layout as final fields, each set once at
 * construction. The static inflate creates a fresh tree, and bind wraps a tree that was already
 * inflated. Each passes the layout id and DataBindingUtil's default component, and casts what the
 * library returns to this binding type.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydadex.forum.R;

/**
 * Views of R.layout.forum_activity_search: cancel, search box and button, the result fragment container.
 */
public abstract class ForumActivitySearchBinding extends ViewDataBinding {

    @NonNull
    public final EditText editSearch;
    @NonNull
    public final TextView layoutCancel;
    @NonNull
    public final FrameLayout layoutFragmentContent;
    @NonNull
    public final TextView layoutSearch;

    /**
     * The views arrive in field-name order, which the subclass must match when it casts them out
     * of its slot array.
     */
    protected ForumActivitySearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText editSearch, TextView layoutCancel, FrameLayout layoutFragmentContent, TextView layoutSearch) {
        super(bindingComponent, root, localFieldCount);
        this.editSearch = editSearch;
        this.layoutCancel = layoutCancel;
        this.layoutFragmentContent = layoutFragmentContent;
        this.layoutSearch = layoutSearch;
    }

    @NonNull
    public static ForumActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ForumActivitySearchBinding) DataBindingUtil.inflate(inflater, R.layout.forum_activity_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root of a tree inflated from this layout; the layout id travels with the view so
     * the library can match it to this binding type.
     */
    public static ForumActivitySearchBinding bind(@NonNull View view) {
        return (ForumActivitySearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.forum_activity_search);
    }
}
