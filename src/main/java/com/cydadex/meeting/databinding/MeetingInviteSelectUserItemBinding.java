/*
 * Gives typed access to the avatar image and name text of one select-user row, either by inflating
 * the row layout or by binding a view already inflated from it. Every overload without a component
 * argument forwards to its counterpart with DataBindingUtil's default component. Those
 * counterparts call DataBindingUtil with this layout id, and the library creates the concrete
 * subclass. Both view fields are final and set only in the constructor.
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
import android.widget.TextView;

import com.cydadex.library.view.RoundImageView;
import com.cydadex.meeting.R;

/**
 * 类说明：选择人员 item
 */
public abstract class MeetingInviteSelectUserItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView imageAvatar;
    @NonNull
    public final TextView textName;


    /**
     * The subclass passes the two views already found in its view tree, along with the number of
     * observable fields it tracks.
     */
    protected MeetingInviteSelectUserItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RoundImageView imageAvatar, TextView textName) {
        super(bindingComponent, root, localFieldCount);
        this.imageAvatar = imageAvatar;
        this.textName = textName;
    }

    @NonNull
    public static MeetingInviteSelectUserItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params and the adapter's list
        // adds the row itself.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MeetingInviteSelectUserItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<MeetingInviteSelectUserItemBinding>inflate(inflater, R.layout.meeting_invite_select_user_item
                , parent, attachToParent, component);
    }

    @NonNull
    public static MeetingInviteSelectUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MeetingInviteSelectUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the row gets no parent layout params.
        return DataBindingUtil.<MeetingInviteSelectUserItemBinding>inflate(inflater, R.layout.meeting_invite_select_user_item
                , null, false, component);
    }

    public static MeetingInviteSelectUserItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MeetingInviteSelectUserItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id lets the library check that the view's layout tag matches this binding
        // before it returns one.
        return (MeetingInviteSelectUserItemBinding) bind(component, view, R.layout.meeting_invite_select_user_item);
    }
}
