/*
 * Gives typed access to the ten views of the forum_list_item layout. These are an avatar
 * RoundImageView, the linearItem container, a CheckBox, a MyGridView for images, and six
 * TextViews: name, time, organization name, content, prise and comment. Callers inflate the layout
 * with an inflate overload or wrap an existing view with bind. The overloads without a component
 * argument substitute DataBindingUtil.getDefaultComponent(). The subclass finds the views and
 * passes them, in this constructor's parameter order, to be stored in public final fields.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.forum.R;
import com.cydadex.library.view.MyGridView;
import com.cydadex.library.view.RoundImageView;

public abstract class ForumListItemBinding extends ViewDataBinding {

    /**
     * Each reference below is assigned once in the constructor and points into this item's own
     * view tree.
     */
    @NonNull
    public final RoundImageView imageAvatar;
    @NonNull
    public final LinearLayout linearItem;
    @NonNull
    public final CheckBox mCheckBox;
    @NonNull
    public final MyGridView mImageGridView;
    @NonNull
    public final TextView textComment;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textOrganizationName;
    @NonNull
    public final TextView textPrise;
    @NonNull
    public final TextView textTime;

    /**
     * Parameters run in alphabetical order of field name, which differs from the slot order used
     * by ForumListItemBindingImpl. Callers must match them by position, not by type alone, because
     * six of them are TextView and a swap would compile.
     */
    protected ForumListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RoundImageView imageAvatar, LinearLayout linearItem, CheckBox mCheckBox, MyGridView mImageGridView, TextView textComment, TextView textContent, TextView textName, TextView textOrganizationName, TextView textPrise, TextView textTime) {
        super(bindingComponent, root, localFieldCount);
        this.imageAvatar = imageAvatar;
        this.linearItem = linearItem;
        this.mCheckBox = mCheckBox;
        this.mImageGridView = mImageGridView;
        this.textComment = textComment;
        this.textContent = textContent;
        this.textName = textName;
        this.textOrganizationName = textOrganizationName;
        this.textPrise = textPrise;
        this.textTime = textTime;
    }

    @NonNull
    public static ForumListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForumListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false the new views are not added to root, which only supplies layout
        // parameters; the cast expects the library's binding for this layout id.
        return (ForumListItemBinding) DataBindingUtil.inflate(inflater, R.layout.forum_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ForumListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForumListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and no attaching, so the returned root has no container layout parameters.
        return (ForumListItemBinding) DataBindingUtil.inflate(inflater, R.layout.forum_list_item, (ViewGroup) null, false, component);
    }

    public static ForumListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ForumListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from forum_list_item rather than inflating a new one.
        return (ForumListItemBinding) bind(component, view, R.layout.forum_list_item);
    }
}
