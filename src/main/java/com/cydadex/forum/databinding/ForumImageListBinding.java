/*
 * Gives typed access to the three views of the forum_image_list layout: the ImageView imagePic,
 * the LinearLayout layoutBody and the plain View line1. Callers either inflate the layout with an
 * inflate overload or wrap an existing view with bind. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its twin. The subclass resolves the views and
 * gives them to the protected constructor, which stores each in its public final field.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydadex.forum.R;

public abstract class ForumImageListBinding extends ViewDataBinding {

    /**
     * These references are fixed at construction; line1 is typed only as View, so callers get
     * nothing more specific than View methods.
     */
    @NonNull
    public final ImageView imagePic;
    @NonNull
    public final LinearLayout layoutBody;
    @NonNull
    public final View line1;

    /**
     * The parameter order (imagePic, layoutBody, line1) differs from the slot order in
     * ForumImageListBindingImpl, which is why that class casts by explicit index.
     */
    protected ForumImageListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imagePic, LinearLayout layoutBody, View line1) {
        super(bindingComponent, root, localFieldCount);
        this.imagePic = imagePic;
        this.layoutBody = layoutBody;
        this.line1 = line1;
    }

    @NonNull
    public static ForumImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForumImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false root only lends layout parameters; the cast assumes the library
        // maps this layout id to this binding type.
        return (ForumImageListBinding) DataBindingUtil.inflate(inflater, R.layout.forum_image_list, root, attachToRoot, component);
    }

    @NonNull
    public static ForumImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForumImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the root view receives no container layout parameters.
        return (ForumImageListBinding) DataBindingUtil.inflate(inflater, R.layout.forum_image_list, (ViewGroup) null, false, component);
    }

    public static ForumImageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ForumImageListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from forum_image_list instead of inflating anew.
        return (ForumImageListBinding) bind(component, view, R.layout.forum_image_list);
    }
}
