/*
 * Holds the five text views of the history_meeting_item layout as final fields and creates or
 * attaches the binding for that layout. Each overload without a component substitutes
 * DataBindingUtil's default component and calls the overload that does the work. The inflate
 * overloads pass the layout to DataBindingUtil.inflate, and the bind overloads attach to a view
 * already inflated from it. Callers read the fields and set the text themselves, since nothing
 * here is bound by expression.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmelio.information.R;

/**
 * One meeting in the meeting-room list.
 */
public abstract class HistoryMeetingItemBinding extends ViewDataBinding {
  /**
   * All five fields are TextViews, so the constructor's parameter order, not the type, decides
   * which view goes into which field.
   */
  @NonNull
  public final TextView textOrganizationMeetingRoomName;
  @NonNull
  public final TextView textPatryType;
  @NonNull
  public final TextView textPhoneNum;
  @NonNull
  public final TextView textTime;
  @NonNull
  public final TextView textTitle;

  /**
   * The parameters follow the alphabetical order of the field names, which differs from the slot
   * order. textTitle comes last here but has slot 1 in the subclass's id table.
   */
  protected HistoryMeetingItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView textOrganizationMeetingRoomName,
      TextView textPatryType,
      TextView textPhoneNum,
      TextView textTime,
      TextView textTitle) {
    super(bindingComponent, root, localFieldCount);
    this.textOrganizationMeetingRoomName = textOrganizationMeetingRoomName;
    this.textPatryType = textPatryType;
    this.textPhoneNum = textPhoneNum;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @NonNull
  public static HistoryMeetingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Substitutes the default component and forwards, so the result is the same as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryMeetingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<HistoryMeetingItemBinding>inflate(inflater, R.layout.history_meeting_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HistoryMeetingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryMeetingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the root unattached, and its layout_
    // attributes are not applied against a parent until a caller adds it to one.
    return DataBindingUtil.<HistoryMeetingItemBinding>inflate(inflater, R.layout.history_meeting_item, null, false, bindingComponent);
  }

  public static HistoryMeetingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HistoryMeetingItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class, so the cast holds only for a view inflated from
    // history_meeting_item.
    return (HistoryMeetingItemBinding)bind(bindingComponent, view, R.layout.history_meeting_item);
  }
}
