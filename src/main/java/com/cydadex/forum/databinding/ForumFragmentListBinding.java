/*
 * Gives the forum list fragment typed access to five views of its layout. Three belong to a
 * message bar: its LinearLayout container, a RoundImageView avatar and a count TextView. The other
 * two are a SmartRefreshLayout and the ListView inside it. Each field is set once by the
 * constructor. inflate creates the tree, bind wraps an existing one, and both pass
 * DataBindingUtil's default component.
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
import com.cydadex.library.view.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of R.layout.forum_fragment_list: the unread-message bar and the post list.
 */
public abstract class ForumFragmentListBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView imageMessageAvatar;
    /**
     * A LinearLayout, so its visibility can be switched to show or hide the avatar and count
     * views.
     */
    @NonNull
    public final LinearLayout layoutMessage;
    @NonNull
    public final ListView mListView;
    /**
     * SmartRefreshLayout comes from the scwang smartrefresh library and holds mListView in its
     * slot of the layout.
     */
    @NonNull
    public final SmartRefreshLayout mRefreshLayout;
    @NonNull
    public final TextView textMessageNum;

    /**
     * Views arrive in field-name order: imageMessageAvatar, layoutMessage, mListView,
     * mRefreshLayout, textMessageNum. The subclass casts its slot array to match.
     */
    protected ForumFragmentListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RoundImageView imageMessageAvatar, LinearLayout layoutMessage, ListView mListView, SmartRefreshLayout mRefreshLayout, TextView textMessageNum) {
        super(bindingComponent, root, localFieldCount);
        this.imageMessageAvatar = imageMessageAvatar;
        this.layoutMessage = layoutMessage;
        this.mListView = mListView;
        this.mRefreshLayout = mRefreshLayout;
        this.textMessageNum = textMessageNum;
    }

    @NonNull
    public static ForumFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ForumFragmentListBinding) DataBindingUtil.inflate(inflater, R.layout.forum_fragment_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from this layout instead of creating a new one.
     */
    public static ForumFragmentListBinding bind(@NonNull View view) {
        return (ForumFragmentListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.forum_fragment_list);
    }
}
