/*
 * Typed view holder for the post-composing screen: title and content EditTexts, a TextView counter
 * for each, and a GridView of images, all as public final fields. A generated subclass finds the
 * five views and passes them to the protected constructor. inflate and bind obtain that subclass
 * from DataBindingUtil using this layout's id and the default component.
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cydadex.forum.R;

/**
 * Views of R.layout.forum_activity_create_forum: title, content, their counters and the image grid.
 */
public abstract class ForumActivityCreateForumBinding extends ViewDataBinding {

    @NonNull
    public final EditText editContent;
    @NonNull
    public final EditText editTitle;
    @NonNull
    public final GridView mImageGridView;
    @NonNull
    public final TextView textContentNum;
    @NonNull
    public final TextView textTitleNum;

    /**
     * Parameters follow alphabetical field order (editContent, editTitle, mImageGridView,
     * textContentNum, textTitleNum), not layout order, so the subclass must pass each view in the
     * matching position.
     */
    protected ForumActivityCreateForumBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText editContent, EditText editTitle, GridView mImageGridView, TextView textContentNum, TextView textTitleNum) {
        super(bindingComponent, root, localFieldCount);
        this.editContent = editContent;
        this.editTitle = editTitle;
        this.mImageGridView = mImageGridView;
        this.textContentNum = textContentNum;
        this.textTitleNum = textTitleNum;
    }

    @NonNull
    public static ForumActivityCreateForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ForumActivityCreateForumBinding) DataBindingUtil.inflate(inflater, R.layout.forum_activity_create_forum, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view of this layout instead of inflating one.
     */
    public static ForumActivityCreateForumBinding bind(@NonNull View view) {
        return (ForumActivityCreateForumBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.forum_activity_create_forum);
    }
}
