/*
 * Gives typed access to the two text views of the activity_about layout. Each inflate overload
 * resolves to DataBindingUtil.inflate with that layout id, and each bind overload to the base
 * class's bind. The default component is used wherever none is passed. A mapping subclass fills
 * the fields through the protected constructor.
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
 * About screen: app version and the privacy policy link.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrivacy;
  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters follow field-name order, not layout order: tvPrivacy comes first even though the
   * mapping puts it in slot 2.
   */
  protected ActivityAboutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView tvPrivacy,
      TextView tvVersion) {
    super(bindingComponent, root, localFieldCount);
    this.tvPrivacy = tvPrivacy;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // If root is non-null it provides layout params for the top view, and with attachToRoot true
    // it also receives the tree.
    return DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the top view's layout_ attributes are dropped until a container adds it.
    return DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, null, false, bindingComponent);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view has to be the root of an inflated activity_about for the cast to hold.
    return (ActivityAboutBinding)bind(bindingComponent, view, R.layout.activity_about);
  }
}
