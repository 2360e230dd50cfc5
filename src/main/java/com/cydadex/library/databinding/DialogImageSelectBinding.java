/*
 * Exposes the four option rows of the image-source dialog as typed fields, and provides static
 * factories for R.layout.dialog_image_select. Every inflate overload reaches
 * DataBindingUtil.inflate, and every bind overload reaches ViewDataBinding.bind, both with this
 * layout id. The overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(). The binding carries no variables, so the subclass only
 * needs to find and pass in the views.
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
import android.widget.TextView;

import com.cydadex.library.R;

/**
 * View references for R.layout.dialog_image_select: camera, gallery, file and cancel rows.
 */
public abstract class DialogImageSelectBinding extends ViewDataBinding {
  /**
   * The fields are final and set only in the constructor, so the same view instances are returned
   * for the binding's whole life.
   */
  @NonNull
  public final TextView textCamera;
  @NonNull
  public final TextView textCancel;
  @NonNull
  public final TextView textFile;
  @NonNull
  public final TextView textGallery;

  /**
   * The views arrive in the fixed order camera, cancel, file, gallery. The subclass must cast its
   * array slots in exactly this order.
   */
  protected DialogImageSelectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textCamera, TextView textCancel, TextView textFile, TextView textGallery) {
    super(bindingComponent, root, localFieldCount);
    this.textCamera = textCamera;
    this.textCancel = textCancel;
    this.textFile = textFile;
    this.textGallery = textGallery;
  }

  /**
   * When attachToRoot is true the new view becomes a child of root. When it is false, root only
   * contributes layout parameters, and a null root contributes nothing.
   */
  @NonNull
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogImageSelectBinding>inflate(inflater, R.layout.dialog_image_select, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to insert getRoot()
   * somewhere.
   */
  @NonNull
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogImageSelectBinding>inflate(inflater, R.layout.dialog_image_select, null, false, bindingComponent);
  }

  /**
   * Binds to a view already inflated from dialog_image_select.
   */
  public static DialogImageSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogImageSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the base class's ViewDataBinding to this layout's binding type.
    return (DialogImageSelectBinding)bind(bindingComponent, view, R.layout.dialog_image_select);
  }
}
