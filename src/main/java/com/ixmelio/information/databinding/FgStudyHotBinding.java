/*
 * Gives typed access to the two views of the fg_study_hot layout, a text view and a recycler view,
 * and creates or attaches a binding for that layout. Each overload without a component passes
 * DataBindingUtil's default component to its matching overload. The inflate overloads hand the
 * layout resource to DataBindingUtil.inflate, and the bind overloads attach to a view that already
 * exists. The concrete subclass fills both final fields once, through the protected constructor.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmelio.information.R;

/**
 * Hot courses row of the study tab.
 */
public abstract class FgStudyHotBinding extends ViewDataBinding {
  /**
   * Both view fields are final and set only in the constructor from the mapped view array, so
   * callers read them directly instead of searching the tree with findViewById.
   */
  @NonNull
  public final TextView imageHotMore;
  @NonNull
  public final RecyclerView mHotRecyclerView;

  /**
   * localFieldCount is the number of observed objects the subclass tracks; this layout passes 0.
   */
  protected FgStudyHotBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView imageHotMore,
      RecyclerView mHotRecyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.imageHotMore = imageHotMore;
    this.mHotRecyclerView = mHotRecyclerView;
  }

  @NonNull
  public static FgStudyHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgStudyHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FgStudyHotBinding>inflate(inflater, R.layout.fg_study_hot, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FgStudyHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgStudyHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the root unattached, so the caller must add it
    // to a container and its layout_ attributes are not applied against any parent.
    return DataBindingUtil.<FgStudyHotBinding>inflate(inflater, R.layout.fg_study_hot, null, false, bindingComponent);
  }

  public static FgStudyHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FgStudyHotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class, so the view should be the root of an fg_study_hot
    // layout for this cast to succeed.
    return (FgStudyHotBinding)bind(bindingComponent, view, R.layout.fg_study_hot);
  }
}
