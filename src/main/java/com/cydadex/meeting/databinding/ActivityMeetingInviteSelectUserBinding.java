/*
 * Gives typed access to the search box, grid and list of the select-user screen, either by
 * inflating that layout or by binding a view already inflated from it. Each inflate or bind
 * overload without a component argument passes DataBindingUtil's default component to its
 * counterpart. Those counterparts call DataBindingUtil with this layout id, and the library picks
 * the concrete subclass. The view fields are final and set only in the constructor, so a subclass
 * must resolve all three views before calling it.
 */
package com.cydadex.meeting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cydadex.library.view.MyGridView;
import com.cydadex.library.view.MyListView;
import com.cydadex.meeting.R;

/**
 * 类说明：会议邀请选择人员
 */
public abstract class ActivityMeetingInviteSelectUserBinding extends ViewDataBinding {
    @NonNull
    public final EditText editSearch;
    @NonNull
    public final MyGridView mGridView;
    @NonNull
    public final MyListView mListView;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. The three views come
     * already found in the subclass's view tree.
     */
    protected ActivityMeetingInviteSelectUserBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText editSearch, MyGridView mGridView, MyListView mListView) {
        super(bindingComponent, root, localFieldCount);
        this.editSearch = editSearch;
        this.mGridView = mGridView;
        this.mListView = mListView;
    }

    @NonNull
    public static ActivityMeetingInviteSelectUserBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params, and attachToParent true adds the root to parent right
        // away.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMeetingInviteSelectUserBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityMeetingInviteSelectUserBinding>inflate(inflater
                , R.layout.activity_meeting_invite_select_user, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityMeetingInviteSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMeetingInviteSelectUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the root stays detached and gets no parent layout params.
        return DataBindingUtil.<ActivityMeetingInviteSelectUserBinding>inflate(inflater
                , R.layout.activity_meeting_invite_select_user, null, false, component);
    }

    public static ActivityMeetingInviteSelectUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMeetingInviteSelectUserBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Passes this layout id so the library can match the view's layout tag to this binding
        // class before it builds or reuses a binding.
        return (ActivityMeetingInviteSelectUserBinding) bind(component, view, R.layout.activity_meeting_invite_select_user);
    }
}
