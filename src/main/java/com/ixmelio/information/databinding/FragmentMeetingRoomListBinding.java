/*
 * Exposes the scan icon, history row, list view and swipe-refresh container of the
 * fragment_meeting_room_list layout as final fields. Instances come from the static inflate and
 * bind methods, which pass DataBindingUtil's default component when the caller gives none. They
 * then defer to the library, which constructs the concrete subclass for this layout id. The
 * subclass maps the views and passes them to the protected constructor in a fixed order.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydadex.library.view.MyListView;
import com.ixmelio.information.R;

public abstract class FragmentMeetingRoomListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageScan;
    @NonNull
    public final LinearLayout linearHistoryMeeting;
    @NonNull
    public final MyListView mListView;
    @NonNull
    public final SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The four views arrive in the same order as the parameters and are stored once. A mix-up in
     * the subclass would leave a field pointing at the wrong view for the binding's whole
     * lifetime.
     */
    protected FragmentMeetingRoomListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imageScan
        , LinearLayout linearHistoryMeeting
        , MyListView mListView
        , SwipeRefreshLayout mSwipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageScan = imageScan;
        this.linearHistoryMeeting = linearHistoryMeeting;
        this.mListView = mListView;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    }

    @NonNull
    public static FragmentMeetingRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout parameters unless attachToRoot is true, in which case the
        // inflated tree is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMeetingRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMeetingRoomListBinding)DataBindingUtil.<FragmentMeetingRoomListBinding>inflate(inflater, R.layout.fragment_meeting_room_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMeetingRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMeetingRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent without attaching, so the returned root view carries no
        // parent-derived layout parameters until the caller places it.
        return (FragmentMeetingRoomListBinding)DataBindingUtil.<FragmentMeetingRoomListBinding>inflate(inflater, R.layout.fragment_meeting_room_list, null, false, bindingComponent);
    }
    public static FragmentMeetingRoomListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMeetingRoomListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects the outer view of an existing fragment_meeting_room_list inflation; the layout
        // id is how the library chooses this binding type.
        return (FragmentMeetingRoomListBinding)bind(bindingComponent, view, R.layout.fragment_meeting_room_list);
    }
}
