/*
 * Exposes three theme rows and their labels from activity_theme_setting as typed fields and
 * creates bindings for that layout. Overloads without a DataBindingComponent use DataBindingUtil's
 * default one and delegate to the overloads that take it. inflate goes through DataBindingUtil
 * with the layout id, and bind wraps a view already inflated from it. The six fields are final and
 * are assigned only in the constructor, which a subclass calls with the located views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmelio.information.R;

/**
 * Three theme rows.
 */
public abstract class ActivityThemeSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTheme1;
  @NonNull
  public final LinearLayout layoutTheme2;
  @NonNull
  public final LinearLayout layoutTheme3;
  @NonNull
  public final TextView textTheme1;
  @NonNull
  public final TextView textTheme2;
  @NonNull
  public final TextView textTheme3;

  /**
   * Parameters come in field-name order, rows before labels, so layoutTheme1 is the first view
   * argument and textTheme1 the fourth.
   */
  protected ActivityThemeSettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout layoutTheme1,
      LinearLayout layoutTheme2,
      LinearLayout layoutTheme3,
      TextView textTheme1,
      TextView textTheme2,
      TextView textTheme3) {
    super(bindingComponent, root, localFieldCount);
    this.layoutTheme1 = layoutTheme1;
    this.layoutTheme2 = layoutTheme2;
    this.layoutTheme3 = layoutTheme3;
    this.textTheme1 = textTheme1;
    this.textTheme2 = textTheme2;
    this.textTheme3 = textTheme3;
  }

  @NonNull
  public static ActivityThemeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThemeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // A non-null root supplies layout parameters to the new top view and, when attachToRoot is
    // true, also becomes its parent.
    return DataBindingUtil.<ActivityThemeSettingBinding>inflate(inflater, R.layout.activity_theme_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityThemeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThemeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false leaves the inflated view detached, so the caller must
    // add it to a container.
    return DataBindingUtil.<ActivityThemeSettingBinding>inflate(inflater, R.layout.activity_theme_setting, null, false, bindingComponent);
  }

  public static ActivityThemeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityThemeSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The activity_theme_setting layout id picks the binding class, and the result is cast to this
    // type.
    return (ActivityThemeSettingBinding)bind(bindingComponent, view, R.layout.activity_theme_setting);
  }
}
