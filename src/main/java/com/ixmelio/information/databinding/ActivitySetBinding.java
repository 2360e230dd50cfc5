/*
 * Exposes the settings screen's button, rows, switches and labels as typed final fields and
 * creates bindings from the activity_set layout. Each inflate overload that omits a
 * DataBindingComponent fetches DataBindingUtil's default one and delegates to the overload that
 * takes it, which inflates the layout through DataBindingUtil. The bind overloads do the same for
 * a view that is already inflated. The fields are assigned once in the constructor, which a
 * subclass calls with the views it has located in the tree.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ixmelio.information.R;

/**
 * Settings rows; the logged-in rows start hidden.
 */
public abstract class ActivitySetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExit;
  @NonNull
  public final LinearLayout linearFaceLiveness;
  @NonNull
  public final LinearLayout linearPush;
  @NonNull
  public final TextView llSetChange;
  @NonNull
  public final LinearLayout llSetFirst;
  @NonNull
  public final LinearLayout llSetFive;
  @NonNull
  public final LinearLayout llSetFour;
  @NonNull
  public final TextView llSetKh;
  @NonNull
  public final LinearLayout llSetSecond;
  @NonNull
  public final TextView llSetShare;
  @NonNull
  public final TextView llSetTheme;
  @NonNull
  public final Switch mSwitch;
  @NonNull
  public final Switch switchPush;
  @NonNull
  public final TextView tvDelet;

  /**
   * localFieldCount goes to ViewDataBinding to size its observed-field slots; each view argument
   * is stored unchanged in the field of the same name, and arguments follow the field names'
   * alphabetical order.
   */
  protected ActivitySetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button btnExit,
      LinearLayout linearFaceLiveness,
      LinearLayout linearPush,
      TextView llSetChange,
      LinearLayout llSetFirst,
      LinearLayout llSetFive,
      LinearLayout llSetFour,
      TextView llSetKh,
      LinearLayout llSetSecond,
      TextView llSetShare,
      TextView llSetTheme,
      Switch mSwitch,
      Switch switchPush,
      TextView tvDelet) {
    super(bindingComponent, root, localFieldCount);
    this.btnExit = btnExit;
    this.linearFaceLiveness = linearFaceLiveness;
    this.linearPush = linearPush;
    this.llSetChange = llSetChange;
    this.llSetFirst = llSetFirst;
    this.llSetFive = llSetFive;
    this.llSetFour = llSetFour;
    this.llSetKh = llSetKh;
    this.llSetSecond = llSetSecond;
    this.llSetShare = llSetShare;
    this.llSetTheme = llSetTheme;
    this.mSwitch = mSwitch;
    this.switchPush = switchPush;
    this.tvDelet = tvDelet;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout parameters for the new layout's top view.
    return DataBindingUtil.<ActivitySetBinding>inflate(inflater, R.layout.activity_set, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent the top view's layout attributes are not resolved against any container and
    // nothing is attached, so the caller must add the view itself.
    return DataBindingUtil.<ActivitySetBinding>inflate(inflater, R.layout.activity_set, null, false, bindingComponent);
  }

  public static ActivitySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The activity_set layout id selects the binding class to build, and the result is cast to
    // this type.
    return (ActivitySetBinding)bind(bindingComponent, view, R.layout.activity_set);
  }
}
