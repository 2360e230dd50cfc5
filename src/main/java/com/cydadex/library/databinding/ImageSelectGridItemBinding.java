/*
 * Exposes a grid cell's image, its hint text and its delete badge as typed fields, and provides
 * static factories for R.layout.image_select_grid_item. Every inflate overload reaches
 * DataBindingUtil.inflate, and every bind overload reaches ViewDataBinding.bind with this layout
 * id. Overloads that take no DataBindingComponent use DataBindingUtil.getDefaultComponent(). The
 * binding holds no variables, so a subclass only needs to supply the three views.
 */
package com.cydadex.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydadex.library.R;

/**
 * View references for R.layout.image_select_grid_item: the image, the "add" hint and the delete badge.
 */
public abstract class ImageSelectGridItemBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so an adapter can cache this binding per cell and reach
   * the views without searching again.
   */
  @NonNull
  public final ImageView imageDelete;
  @NonNull
  public final ImageView imageItem;
  @NonNull
  public final TextView textHint;

  /**
   * The views must arrive in the order delete badge, image, hint. A subclass passing them in
   * another order would fail the casts or swap the two ImageViews.
   */
  protected ImageSelectGridItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imageDelete, ImageView imageItem, TextView textHint) {
    super(bindingComponent, root, localFieldCount);
    this.imageDelete = imageDelete;
    this.imageItem = imageItem;
    this.textHint = textHint;
  }

  /**
   * For cells the usual call passes the parent with attachToRoot false, so the parent provides
   * layout parameters without the view being added yet.
   */
  @NonNull
  public static ImageSelectGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageSelectGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ImageSelectGridItemBinding>inflate(inflater, R.layout.image_select_grid_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent at all, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ImageSelectGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ImageSelectGridItemBinding>inflate(inflater, R.layout.image_select_grid_item, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated cell view of image_select_grid_item instead of inflating a new one.
   */
  public static ImageSelectGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ImageSelectGridItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the base ViewDataBinding returned by the library to this binding type.
    return (ImageSelectGridItemBinding)bind(bindingComponent, view, R.layout.image_select_grid_item);
  }
}
