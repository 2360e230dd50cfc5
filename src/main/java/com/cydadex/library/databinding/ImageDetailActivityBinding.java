/*
 * Exposes the image viewer's pager and its index label as typed fields, and provides static
 * factories for R.layout.image_detail_activity. The inflate overloads end in
 * DataBindingUtil.inflate, and the bind overloads end in ViewDataBinding.bind with the same layout
 * id. Overloads without a DataBindingComponent take DataBindingUtil.getDefaultComponent(). No
 * variables or observed data exist, so the subclass only hands over the two views.
 */
package com.cydadex.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydadex.library.R;

/**
 * View references for R.layout.image_detail_activity: the image pager and the "n/total" index.
 */
public abstract class ImageDetailActivityBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so the same pager and label instances stay reachable for the
   * binding's lifetime.
   */
  @NonNull
  public final ViewPager mViewPager;
  @NonNull
  public final TextView textIndex;

  /**
   * The order of the view parameters, pager then label, is the order in which the subclass must
   * pass its found views.
   */
  protected ImageDetailActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ViewPager mViewPager, TextView textIndex) {
    super(bindingComponent, root, localFieldCount);
    this.mViewPager = mViewPager;
    this.textIndex = textIndex;
  }

  /**
   * attachToRoot true adds the inflated view to root. With false, root only provides layout
   * parameters, and a null root provides none.
   */
  @NonNull
  public static ImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ImageDetailActivityBinding>inflate(inflater, R.layout.image_detail_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is used, so the caller places getRoot() itself, for example as an activity's content
   * view.
   */
  @NonNull
  public static ImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ImageDetailActivityBinding>inflate(inflater, R.layout.image_detail_activity, null, false, bindingComponent);
  }

  /**
   * Binds to a view already inflated from image_detail_activity. The cast narrows the base
   * ViewDataBinding.
   */
  public static ImageDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ImageDetailActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ImageDetailActivityBinding)bind(bindingComponent, view, R.layout.image_detail_activity);
  }
}
