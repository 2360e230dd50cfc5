/*
 * Gives the forum list screen typed access to the views of its layout as final fields, so screen
 * code never looks them up by id. A binding comes from one of two static factories. inflate builds
 * a new view tree. bind wraps a tree that already exists. Both go through DataBindingUtil with its
 * default component and cast the library's result back to this type.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydadex.forum.R;

/**
 * Views of R.layout.forum_activity_main_forum_list: search and add buttons, the list fragment container.
 */
public abstract class ForumActivityMainForumListBinding extends ViewDataBinding {

    @NonNull
    public final TextView editSearch;
    @NonNull
    public final ImageView imageAdd;
    @NonNull
    public final FrameLayout layoutFragmentContent;

    /**
     * The subclass passes each view already cast, in field-name order. localFieldCount goes to
     * ViewDataBinding unchanged, and each field is set only here.
     */
    protected ForumActivityMainForumListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView editSearch, ImageView imageAdd, FrameLayout layoutFragmentContent) {
        super(bindingComponent, root, localFieldCount);
        this.editSearch = editSearch;
        this.imageAdd = imageAdd;
        this.layoutFragmentContent = layoutFragmentContent;
    }

    @NonNull
    public static ForumActivityMainForumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ForumActivityMainForumListBinding) DataBindingUtil.inflate(inflater, R.layout.forum_activity_main_forum_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes a view tree that was already inflated from this layout, rather than building a new
     * one. The layout id goes along with the view so the library can pick the matching binding.
     */
    public static ForumActivityMainForumListBinding bind(@NonNull View view) {
        return (ForumActivityMainForumListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.forum_activity_main_forum_list);
    }
}
