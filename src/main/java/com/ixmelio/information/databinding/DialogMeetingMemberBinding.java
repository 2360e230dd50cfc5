/*
 * Exposes three TextViews of the dialog_meeting_member layout as final fields and supplies static
 * factories for the binding. The inflate overloads reach DataBindingUtil.inflate with
 * R.layout.dialog_meeting_member, and the bind overloads wrap an existing view via
 * ViewDataBinding.bind and cast the result. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent(), which stays null until a default is set.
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
 * Dialog listing meeting members.
 */
public abstract class DialogMeetingMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView textColse;
  @NonNull
  public final TextView textContent;
  @NonNull
  public final TextView textTitle;

  /**
   * Takes textColse, textContent and textTitle in that order; each final field is assigned once.
   */
  protected DialogMeetingMemberBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView textColse,
      TextView textContent,
      TextView textTitle) {
    super(bindingComponent, root, localFieldCount);
    this.textColse = textColse;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogMeetingMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards root and attachToRoot to LayoutInflater through DataBindingUtil.inflate: with
   * attachToRoot true the dialog view is added to root.
   */
  @NonNull
  public static DialogMeetingMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogMeetingMemberBinding>inflate(inflater, R.layout.dialog_meeting_member, root, attachToRoot, bindingComponent);
  }

  /**
   * Uses no parent, so getRoot() is returned unattached, ready for whatever container the caller
   * chooses.
   */
  @NonNull
  public static DialogMeetingMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMeetingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogMeetingMemberBinding>inflate(inflater, R.layout.dialog_meeting_member, null, false, bindingComponent);
  }

  public static DialogMeetingMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only a view inflated from dialog_meeting_member yields this type; otherwise the cast throws
   * ClassCastException.
   */
  public static DialogMeetingMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (DialogMeetingMemberBinding)bind(bindingComponent, view, R.layout.dialog_meeting_member);
  }
}
