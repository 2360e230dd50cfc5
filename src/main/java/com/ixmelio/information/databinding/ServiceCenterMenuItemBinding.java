/*
 * Gives typed access to the four views of the service_center_menu_item layout, the ImageView
 * imageIcon and the TextViews textHint, textTitle and textUnreadNum, and offers static inflate and
 * bind helpers for that layout. The inflate overloads create the tree with DataBindingUtil.inflate
 * and R.layout.service_center_menu_item. The bind overloads wrap an existing view. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). A concrete subclass resolves the
 * views and passes them into the protected constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmelio.information.R;

/**
 * One service-centre menu entry: icon with unread count, title and hint.
 */
public abstract class ServiceCenterMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;
  @NonNull
  public final TextView textHint;
  @NonNull
  public final TextView textTitle;
  @NonNull
  public final TextView textUnreadNum;

  /**
   * The parameters are in alphabetical order (icon, hint, title, unread), which differs from the
   * slot numbers the subclass assigns. Each argument must be matched to its field by name, not by
   * slot.
   */
  protected ServiceCenterMenuItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView imageIcon,
      TextView textHint,
      TextView textTitle,
      TextView textUnreadNum) {
    super(bindingComponent, root, localFieldCount);
    this.imageIcon = imageIcon;
    this.textHint = textHint;
    this.textTitle = textTitle;
    this.textUnreadNum = textUnreadNum;
  }

  @NonNull
  public static ServiceCenterMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServiceCenterMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree is added to root; with it false, root only supplies
    // layout params.
    return DataBindingUtil.<ServiceCenterMenuItemBinding>inflate(inflater, R.layout.service_center_menu_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ServiceCenterMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServiceCenterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and no attachment, so the caller adds getRoot() to a
    // container itself.
    return DataBindingUtil.<ServiceCenterMenuItemBinding>inflate(inflater, R.layout.service_center_menu_item, null, false, bindingComponent);
  }

  public static ServiceCenterMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ServiceCenterMenuItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The result is cast to this type, and the layout id tells bind which layout the view must
    // match.
    return (ServiceCenterMenuItemBinding)bind(bindingComponent, view, R.layout.service_center_menu_item);
  }
}
