/*
 * Typed view holder for the search screen, whose only exposed view is the FrameLayout that hosts
 * fragment content. A generated subclass passes that view to the protected constructor. inflate
 * and bind obtain the subclass from DataBindingUtil with this layout's id and the default
 * component.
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

import com.cydadex.forum.R;

/**
 * Views of R.layout.activity_space_search: the fragment container.
 */
public abstract class ActivitySpaceSearchBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutFragmentContent;

    protected ActivitySpaceSearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout layoutFragmentContent) {
        super(bindingComponent, root, localFieldCount);
        this.layoutFragmentContent = layoutFragmentContent;
    }

    /**
     * root may be null; the new view joins root only when attachToRoot is true.
     */
    @NonNull
    public static ActivitySpaceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivitySpaceSearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_space_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view of this layout instead of inflating one.
     */
    public static ActivitySpaceSearchBinding bind(@NonNull View view) {
        return (ActivitySpaceSearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_space_search);
    }
}
