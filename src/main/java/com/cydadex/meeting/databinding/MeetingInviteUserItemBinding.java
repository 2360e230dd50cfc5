/*
 * Gives typed access to the five views of one invite row: avatar, container, checkbox, state text
 * and name. The binding is made either by inflating the row layout or by binding a view already
 * inflated from it. Overloads without a component argument use DataBindingUtil's default
 * component. The overloads that take one call DataBindingUtil with this layout id, and the library
 * creates the concrete subclass. All five fields are final and set only in the constructor. The
 * invite adapter reads the checkbox state, writes the state text and puts its tap listener on the
 * container.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.library.view.RoundImageView;
import com.cydadex.meeting.R;

/**
 * 类说明：邀请列表单项布局绑定
 */
public abstract class MeetingInviteUserItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView imageAvatar;
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final CheckBox mSelectCheckBox;
    @NonNull
    public final TextView textMeetingState;
    @NonNull
    public final TextView textName;


    /**
     * Parameters are in alphabetical order by field name, not in view-tree order. The subclass
     * must pass each view in the matching position.
     */
    protected MeetingInviteUserItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RoundImageView imageAvatar, LinearLayout layoutItem
            , CheckBox mSelectCheckBox, TextView textMeetingState, TextView textName) {
        super(bindingComponent, root, localFieldCount);
        this.imageAvatar = imageAvatar;
        this.layoutItem = layoutItem;
        this.mSelectCheckBox = mSelectCheckBox;
        this.textMeetingState = textMeetingState;
        this.textName = textName;
    }

    @NonNull
    public static MeetingInviteUserItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params. attachToParent true would add the row to parent
        // immediately.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MeetingInviteUserItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<MeetingInviteUserItemBinding>inflate(inflater, R.layout.meeting_invite_user_item
                , parent, attachToParent, component);
    }

    @NonNull
    public static MeetingInviteUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MeetingInviteUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, with no parent layout params.
        return DataBindingUtil.<MeetingInviteUserItemBinding>inflate(inflater, R.layout.meeting_invite_user_item
                , null, false, component);
    }

    public static MeetingInviteUserItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MeetingInviteUserItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id lets the library verify the view's layout tag against this binding class.
        return (MeetingInviteUserItemBinding) bind(component, view, R.layout.meeting_invite_user_item);
    }
}
