/*
 * Gives typed access to the views of the forum_history_message_hint layout, here a single
 * LinearLayout kept in layoutBody. Callers get an instance in one of two ways: they inflate the
 * layout through an inflate overload, or they wrap an already inflated view with bind. Each
 * overload without a component argument forwards to its component-taking twin, passing
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and hands them to
 * the protected constructor.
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
import android.widget.LinearLayout;

import com.cydadex.forum.R;

public abstract class ForumHistoryMessageHintBinding extends ViewDataBinding {

    /**
     * View with id layoutBody in this layout, assigned once at construction and never replaced.
     */
    @NonNull
    public final LinearLayout layoutBody;

    /**
     * localFieldCount tells the base class how many observable fields to track;
     * ForumHistoryMessageHintBindingImpl passes 0.
     */
    protected ForumHistoryMessageHintBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout layoutBody) {
        super(bindingComponent, root, localFieldCount);
        this.layoutBody = layoutBody;
    }

    @NonNull
    public static ForumHistoryMessageHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForumHistoryMessageHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false the inflated views are not added to root, and root only supplies
        // layout parameters; the cast relies on the library returning this binding type for this
        // layout id.
        return (ForumHistoryMessageHintBinding) DataBindingUtil.inflate(inflater, R.layout.forum_history_message_hint, root, attachToRoot, component);
    }

    @NonNull
    public static ForumHistoryMessageHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForumHistoryMessageHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given and nothing is attached, so the returned root view carries no layout
        // parameters from a container.
        return (ForumHistoryMessageHintBinding) DataBindingUtil.inflate(inflater, R.layout.forum_history_message_hint, (ViewGroup) null, false, component);
    }

    public static ForumHistoryMessageHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ForumHistoryMessageHintBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view that was already inflated from forum_history_message_hint instead of
        // inflating a new one.
        return (ForumHistoryMessageHintBinding) bind(component, view, R.layout.forum_history_message_hint);
    }
}
