/*
 * Lets the user-picker list fill a row through typed fields: a letter header TextView, a
 * RoundImageView avatar and a name TextView. Each field is set once at construction. inflate
 * creates a row tree and bind wraps an already-inflated one. Both use DataBindingUtil's default
 * component and cast the result to this type.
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

/**
 * Views of R.layout.forum_comment_select_users_item: letter header and one user.
 */
public abstract class ForumCommentSelectUsersItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView mAvatar;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView tvLetter;

    /**
     * Views are passed as mAvatar, textName, tvLetter, which is field-name order, whatever order
     * they take in the layout.
     */
    protected ForumCommentSelectUsersItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RoundImageView mAvatar, TextView textName, TextView tvLetter) {
        super(bindingComponent, root, localFieldCount);
        this.mAvatar = mAvatar;
        this.textName = textName;
        this.tvLetter = tvLetter;
    }

    @NonNull
    public static ForumCommentSelectUsersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ForumCommentSelectUsersItemBinding) DataBindingUtil.inflate(inflater, R.layout.forum_comment_select_users_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing row view of this layout, such as a reused one, instead of inflating again.
     */
    public static ForumCommentSelectUsersItemBinding bind(@NonNull View view) {
        return (ForumCommentSelectUsersItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.forum_comment_select_users_item);
    }
}
