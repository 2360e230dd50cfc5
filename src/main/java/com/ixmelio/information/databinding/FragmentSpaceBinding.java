/*
 * Declares typed references to the views of the fragment_space layout and the static entry points
 * that create them. Every inflate and bind path passes R.layout.fragment_space to DataBindingUtil
 * or ViewDataBinding, which picks the concrete binding class and calls the protected constructor
 * with the views it found. Overloads that take no DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once, and spaceHasReLL holds
 * the binding of an included layout rather than a view.
 */
package com.ixmelio.information.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentSpaceBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout mSpaceRefreshLayout;
    @NonNull
    public final android.widget.ImageView spaceAdd;
    @NonNull
    public final android.widget.ImageView spaceAddFriend;
    @NonNull
    public final com.scwang.smartrefresh.layout.footer.ClassicsFooter spaceFooter;
    /**
     * Binding object for the included item layout; the included layout's views are reached through
     * it, not through fields here.
     */
    @NonNull
    public final com.ixmelio.information.databinding.ItemSpaceTwoBinding spaceHasReLL;
    @NonNull
    public final android.support.v7.widget.RecyclerView spaceRecyclerView;
    @NonNull
    public final android.widget.ImageView spaceSearch;
    /**
     * Placeholder whose height and visibility FragmentSpaceBindingImpl sets from the status bar
     * height on a full rebind.
     */
    @NonNull
    public final android.view.View statusView;
    @NonNull
    public final android.widget.TextView textTitle;
    /**
     * 不要直接使用这个构造函数，而是使用
     * {@code inflate(...)} 或
     * {@code bind(...)}
     * @param bindingComponent The bindings.
     * @param root 根视图.
     * @param localFieldCount 字段数。
     */
    protected FragmentSpaceBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.scwang.smartrefresh.layout.SmartRefreshLayout mSpaceRefreshLayout
        , android.widget.ImageView spaceAdd
        , android.widget.ImageView spaceAddFriend
        , com.scwang.smartrefresh.layout.footer.ClassicsFooter spaceFooter
        , com.ixmelio.information.databinding.ItemSpaceTwoBinding spaceHasReLL
        , android.support.v7.widget.RecyclerView spaceRecyclerView
        , android.widget.ImageView spaceSearch
        , android.view.View statusView
        , android.widget.TextView textTitle
        ) {
        // localFieldCount sizes the parent's table of observed fields; FragmentSpaceBindingImpl
        // passes 1, which is used for spaceHasReLL.
        super(bindingComponent, root, localFieldCount);
        this.mSpaceRefreshLayout = mSpaceRefreshLayout;
        this.spaceAdd = spaceAdd;
        this.spaceAddFriend = spaceAddFriend;
        this.spaceFooter = spaceFooter;
        this.spaceHasReLL = spaceHasReLL;
        // Marks the included binding as contained in this one, so its rebind requests go through
        // this binding; it reads the field and so must follow the assignment above.
        setContainedBinding(this.spaceHasReLL);
        this.spaceRecyclerView = spaceRecyclerView;
        this.spaceSearch = spaceSearch;
        this.statusView = statusView;
        this.textTitle = textTitle;
    }
    @NonNull
    public static FragmentSpaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSpaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id selects the binding class; a true attachToRoot also adds the inflated view
        // to root.
        return android.databinding.DataBindingUtil.<FragmentSpaceBinding>inflate(inflater, com.ixmelio.information.R.layout.fragment_space, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSpaceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSpaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned
        // binding's root view itself.
        return android.databinding.DataBindingUtil.<FragmentSpaceBinding>inflate(inflater, com.ixmelio.information.R.layout.fragment_space, null, false, bindingComponent);
    }
    public static FragmentSpaceBinding bind(@NonNull android.view.View view) {
        // Wraps a view that was already inflated, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSpaceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the binding lookup which class to build for the existing view; the
        // result is cast to this type.
        return (FragmentSpaceBinding)bind(bindingComponent, view, com.ixmelio.information.R.layout.fragment_space);
    }
}
