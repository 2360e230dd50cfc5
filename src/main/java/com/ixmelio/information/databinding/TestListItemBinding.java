/*
 * Gives typed access to four views of the test_list_item layout: decorateLine, held as a plain
 * View, and the TextViews textTest, textTime and textTitle. It also offers the static inflate and
 * bind helpers. Inflating goes through DataBindingUtil.inflate with R.layout.test_list_item, and
 * binding wraps a view that already exists. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Whatever subclass constructs it must pass the views in
 * the constructor's parameter order.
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
 * One test in the study tab list.
 */
public abstract class TestListItemBinding extends ViewDataBinding {
  @NonNull
  public final View decorateLine;
  @NonNull
  public final TextView textTest;
  @NonNull
  public final TextView textTime;
  @NonNull
  public final TextView textTitle;

  /**
   * decorateLine is typed as View, so any widget type is accepted for it; the three text views
   * must be TextViews.
   */
  protected TestListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      View decorateLine,
      TextView textTest,
      TextView textTime,
      TextView textTitle) {
    super(bindingComponent, root, localFieldCount);
    this.decorateLine = decorateLine;
    this.textTest = textTest;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @NonNull
  public static TestListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TestListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree is added to root; with it false, root only shapes the layout
    // params.
    return DataBindingUtil.<TestListItemBinding>inflate(inflater, R.layout.test_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false leave the inflated tree detached.
    return DataBindingUtil.<TestListItemBinding>inflate(inflater, R.layout.test_list_item, null, false, bindingComponent);
  }

  public static TestListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TestListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Casts the result to TestListItemBinding; the layout id names the layout the view must come
    // from.
    return (TestListItemBinding)bind(bindingComponent, view, R.layout.test_list_item);
  }
}
