/*
 * Lets adapter code fill one comment row by reaching its views as typed fields: a RoundImageView
 * for the avatar and three TextViews. Each field is set once by the constructor. The static
 * inflate creates a row tree from the layout. bind wraps a row view that already exists, such as
 * one being reused. Both use DataBindingUtil's default component.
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
 * Views of R.layout.forum_comment_list_item: one comment.
 */
public abstract class ForumCommentListItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView imageAvatar;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textTime;

    /**
     * Views arrive in field-name order: imageAvatar, textContent, textName, textTime. The slot
     * casts in the subclass must follow this order.
     */
    protected ForumCommentListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RoundImageView imageAvatar, TextView textContent, TextView textName, TextView textTime) {
        super(bindingComponent, root, localFieldCount);
        this.imageAvatar = imageAvatar;
        this.textContent = textContent;
        this.textName = textName;
        this.textTime = textTime;
    }

    @NonNull
    public static ForumCommentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ForumCommentListItemBinding) DataBindingUtil.inflate(inflater, R.layout.forum_comment_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a row that was already inflated from this layout, for example a recycled convertView,
     * without inflating again.
     */
    public static ForumCommentListItemBinding bind(@NonNull View view) {
        return (ForumCommentListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.forum_comment_list_item);
    }
}
