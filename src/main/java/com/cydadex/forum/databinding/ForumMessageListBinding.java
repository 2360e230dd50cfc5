/*
 * Gives typed access to the five views of the forum_message_list layout: an avatar RoundImageView
 * and TextViews for name, message content, time and reply content. Callers either inflate the
 * layout through an inflate overload or wrap an already inflated view with bind. Overloads without
 * a component argument forward with DataBindingUtil.getDefaultComponent(). The subclass locates
 * the views and passes them to the protected constructor, which stores each in a public final
 * field.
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
import android.widget.TextView;

import com.cydadex.forum.R;
import com.cydadex.library.view.RoundImageView;

public abstract class ForumMessageListBinding extends ViewDataBinding {

    /**
     * These references are set once at construction and never reassigned.
     */
    @NonNull
    public final RoundImageView imageAvatar;
    @NonNull
    public final TextView textMessageContent;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textReplyContent;
    @NonNull
    public final TextView textTime;

    /**
     * Parameters come in alphabetical order of field name, not layout order. Four of them are
     * TextView, so a positional mix-up would still compile and silently swap text targets.
     */
    protected ForumMessageListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RoundImageView imageAvatar, TextView textMessageContent, TextView textName, TextView textReplyContent, TextView textTime) {
        super(bindingComponent, root, localFieldCount);
        this.imageAvatar = imageAvatar;
        this.textMessageContent = textMessageContent;
        this.textName = textName;
        this.textReplyContent = textReplyContent;
        this.textTime = textTime;
    }

    @NonNull
    public static ForumMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForumMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false root only provides layout parameters; the cast assumes the
        // library yields this binding type for this layout id.
        return (ForumMessageListBinding) DataBindingUtil.inflate(inflater, R.layout.forum_message_list, root, attachToRoot, component);
    }

    @NonNull
    public static ForumMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForumMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the root gets no layout parameters from a container.
        return (ForumMessageListBinding) DataBindingUtil.inflate(inflater, R.layout.forum_message_list, (ViewGroup) null, false, component);
    }

    public static ForumMessageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ForumMessageListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from forum_message_list instead of inflating another.
        return (ForumMessageListBinding) bind(component, view, R.layout.forum_message_list);
    }
}
