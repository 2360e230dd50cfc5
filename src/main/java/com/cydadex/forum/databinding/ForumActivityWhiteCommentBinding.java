/*
 * Gives the comment-writing screen typed access to three views of its layout. These are an
 * EmojiEditText for the text and two TextViews. Each is kept in a final field set once by the
 * constructor. inflate creates the tree and bind wraps an already-inflated one. Both pass
 * DataBindingUtil's default component and cast the result to this class.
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
import com.cydadex.library.view.EmojiEditText;

/**
 * Views of R.layout.forum_activity_white_comment: comment box, its counter and the @ button.
 */
public abstract class ForumActivityWhiteCommentBinding extends ViewDataBinding {

    @NonNull
    public final EmojiEditText editCommentContent;
    @NonNull
    public final TextView linearCall;
    @NonNull
    public final TextView textTitleNum;

    /**
     * Views are passed in field-name order (editCommentContent, linearCall, textTitleNum), which
     * the subclass must follow when casting them out of its slot array.
     */
    protected ForumActivityWhiteCommentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EmojiEditText editCommentContent, TextView linearCall, TextView textTitleNum) {
        super(bindingComponent, root, localFieldCount);
        this.editCommentContent = editCommentContent;
        this.linearCall = linearCall;
        this.textTitleNum = textTitleNum;
    }

    @NonNull
    public static ForumActivityWhiteCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ForumActivityWhiteCommentBinding) DataBindingUtil.inflate(inflater, R.layout.forum_activity_white_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view tree of this layout instead of inflating one; the layout id lets the
     * library match the view to this binding.
     */
    public static ForumActivityWhiteCommentBinding bind(@NonNull View view) {
        return (ForumActivityWhiteCommentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.forum_activity_white_comment);
    }
}
