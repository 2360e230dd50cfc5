/*
 * Typed view holder for a post's detail screen: post text, an image container, the comment count,
 * a refreshable comment ListView and a comment TextView, all as public final fields. A generated
 * subclass finds these six views and passes them to the protected constructor. inflate and bind
 * get that subclass from DataBindingUtil with this layout's id and the default component.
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
import android.widget.ListView;
import android.widget.TextView;

import com.cydadex.forum.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of R.layout.forum_activity_detail: the post, its images, the comment count and list, the comment button.
 */
public abstract class ForumActivityDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView layoutComment;
    @NonNull
    public final LinearLayout layoutImageBody;
    @NonNull
    public final ListView mListView;
    @NonNull
    public final SmartRefreshLayout mRefreshLayout;
    @NonNull
    public final TextView textCommentNum;
    @NonNull
    public final TextView textContet;

    /**
     * Parameters come in alphabetical field order, not layout order; localFieldCount sizes the
     * base class's observed-field table.
     */
    protected ForumActivityDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView layoutComment, LinearLayout layoutImageBody, ListView mListView, SmartRefreshLayout mRefreshLayout, TextView textCommentNum, TextView textContet) {
        super(bindingComponent, root, localFieldCount);
        this.layoutComment = layoutComment;
        this.layoutImageBody = layoutImageBody;
        this.mListView = mListView;
        this.mRefreshLayout = mRefreshLayout;
        this.textCommentNum = textCommentNum;
        this.textContet = textContet;
    }

    /**
     * root may be null, and the view is added to it only when attachToRoot is true.
     */
    @NonNull
    public static ForumActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ForumActivityDetailBinding) DataBindingUtil.inflate(inflater, R.layout.forum_activity_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that already holds this layout.
     */
    public static ForumActivityDetailBinding bind(@NonNull View view) {
        return (ForumActivityDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.forum_activity_detail);
    }
}
