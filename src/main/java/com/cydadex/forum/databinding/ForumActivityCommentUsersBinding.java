/*
 * Typed view holder for the user-picker screen: a search EditText, a ListView of users and the
 * SideBar beside it, all as public final fields. A generated subclass locates the views and calls
 * the protected constructor. inflate and bind fetch that subclass from DataBindingUtil with this
 * layout's id and the default component.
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
import android.widget.ListView;

import com.cydadex.forum.R;
import com.cydadex.library.view.SideBar;

/**
 * Views of R.layout.forum_activity_comment_users: search box, user list and letter bar.
 */
public abstract class ForumActivityCommentUsersBinding extends ViewDataBinding {

    @NonNull
    public final EditText editSearch;
    @NonNull
    public final ListView mListView;
    @NonNull
    public final SideBar mSideBar;

    /**
     * Views arrive in alphabetical order of field name; localFieldCount sizes the base class's
     * observed-field table.
     */
    protected ForumActivityCommentUsersBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText editSearch, ListView mListView, SideBar mSideBar) {
        super(bindingComponent, root, localFieldCount);
        this.editSearch = editSearch;
        this.mListView = mListView;
        this.mSideBar = mSideBar;
    }

    /**
     * root may be null; attachToRoot decides whether the new view is added to it.
     */
    @NonNull
    public static ForumActivityCommentUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ForumActivityCommentUsersBinding) DataBindingUtil.inflate(inflater, R.layout.forum_activity_comment_users, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ForumActivityCommentUsersBinding bind(@NonNull View view) {
        return (ForumActivityCommentUsersBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.forum_activity_comment_users);
    }
}
