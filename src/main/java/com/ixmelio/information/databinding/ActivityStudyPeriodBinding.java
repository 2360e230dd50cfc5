/*
 * Holds four typed TextView references for the activity_study_period layout and creates bindings
 * for it. The inflate overloads without a DataBindingComponent pass DataBindingUtil's default
 * component to the ones that take it, which inflate the layout through DataBindingUtil. The bind
 * overloads wrap a view already inflated from that layout. The fields are final and are set only
 * by the constructor, which a subclass calls.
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
 * Study hours of the year.
 */
public abstract class ActivityStudyPeriodBinding extends ViewDataBinding {
  @NonNull
  public final TextView studyGb;
  @NonNull
  public final TextView textTotalPeriodNum;
  @NonNull
  public final TextView textXingYangLiLiangPeriodNum;
  @NonNull
  public final TextView textYear;

  /**
   * The four views arrive in alphabetical order of their field names rather than layout order, so
   * a subclass must pass them in exactly this order.
   */
  protected ActivityStudyPeriodBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView studyGb,
      TextView textTotalPeriodNum,
      TextView textXingYangLiLiangPeriodNum,
      TextView textYear) {
    super(bindingComponent, root, localFieldCount);
    this.studyGb = studyGb;
    this.textTotalPeriodNum = textTotalPeriodNum;
    this.textXingYangLiLiangPeriodNum = textXingYangLiLiangPeriodNum;
    this.textYear = textYear;
  }

  @NonNull
  public static ActivityStudyPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStudyPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // A non-null root supplies layout parameters to the new top view and, when attachToRoot is
    // true, receives it as a child.
    return DataBindingUtil.<ActivityStudyPeriodBinding>inflate(inflater, R.layout.activity_study_period, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityStudyPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStudyPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityStudyPeriodBinding>inflate(inflater, R.layout.activity_study_period, null, false, bindingComponent);
  }

  public static ActivityStudyPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStudyPeriodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id chooses which binding class is built, and the result is cast to this type.
    return (ActivityStudyPeriodBinding)bind(bindingComponent, view, R.layout.activity_study_period);
  }
}
