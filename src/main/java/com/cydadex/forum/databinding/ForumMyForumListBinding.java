/*
 * Gives typed access to two views of the forum_my_forum_list layout: the LinearLayout layoutBody
 * and the FrameLayout layoutFragmentContent. Callers get an instance by inflating the layout
 * through an inflate overload or by wrapping an existing view with bind. Each overload without a
 * component argument delegates with DataBindingUtil.getDefaultComponent(). The concrete subclass
 * finds both views and passes them to the protected constructor, which keeps them in public final
 * fields.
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
import android.widget.LinearLayout;

import com.cydadex.forum.R;

public abstract class ForumMyForumListBinding extends ViewDataBinding {

    /**
     * Both references are assigned once in the constructor and stay fixed for the binding's
     * lifetime.
     */
    @NonNull
    public final LinearLayout layoutBody;
    @NonNull
    public final FrameLayout layoutFragmentContent;

    /**
     * localFieldCount sets how many observable fields the base class tracks;
     * ForumMyForumListBindingImpl passes 0.
     */
    protected ForumMyForumListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout layoutBody, FrameLayout layoutFragmentContent) {
        super(bindingComponent, root, localFieldCount);
        this.layoutBody = layoutBody;
        this.layoutFragmentContent = layoutFragmentContent;
    }

    @NonNull
    public static ForumMyForumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForumMyForumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false the inflated views stay detached and root only supplies layout
        // parameters; the cast expects this binding type for this layout id.
        return (ForumMyForumListBinding) DataBindingUtil.inflate(inflater, R.layout.forum_my_forum_list, root, attachToRoot, component);
    }

    @NonNull
    public static ForumMyForumListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForumMyForumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and no attaching, so the returned root carries no container layout parameters.
        return (ForumMyForumListBinding) DataBindingUtil.inflate(inflater, R.layout.forum_my_forum_list, (ViewGroup) null, false, component);
    }

    public static ForumMyForumListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ForumMyForumListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from forum_my_forum_list rather than inflating again.
        return (ForumMyForumListBinding) bind(component, view, R.layout.forum_my_forum_list);
    }
}
