/*
 * Gives typed access to the three views of the activity_memorial_day layout, a Button and two
 * TextViews, by inflating the layout or binding an existing view from it. The inflate overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(), and each inflate path ends in
 * DataBindingUtil.inflate with the layout id. The bind pair casts whatever binding the library
 * returns for that view and layout. A concrete subclass supplies the found views through the
 * protected constructor, which stores each one in a final field.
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
import android.widget.TextView;

import com.ixmelio.information.R;

/**
 * Party anniversary: greeting, days since joining, branch button.
 */
public abstract class ActivityMemorialDayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEntityBranch;
  @NonNull
  public final TextView textDay;
  @NonNull
  public final TextView textIntroducation;

  /**
   * The parameters follow field-name order, not the layout's slot order. The subclass must pass
   * each view to its matching parameter, because the two TextViews cannot be told apart by type.
   */
  protected ActivityMemorialDayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button btnEntityBranch,
      TextView textDay,
      TextView textIntroducation) {
    super(bindingComponent, root, localFieldCount);
    this.btnEntityBranch = btnEntityBranch;
    this.textDay = textDay;
    this.textIntroducation = textIntroducation;
  }

  /**
   * With attachToRoot true the view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityMemorialDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemorialDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMemorialDayBinding>inflate(inflater, R.layout.activity_memorial_day, root, attachToRoot, bindingComponent);
  }

  /**
   * The result has no parent, so the caller places the root view.
   */
  @NonNull
  public static ActivityMemorialDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemorialDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMemorialDayBinding>inflate(inflater, R.layout.activity_memorial_day, null, false, bindingComponent);
  }

  /**
   * The view must come from activity_memorial_day; the default component is used.
   */
  public static ActivityMemorialDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMemorialDayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMemorialDayBinding)bind(bindingComponent, view, R.layout.activity_memorial_day);
  }
}
