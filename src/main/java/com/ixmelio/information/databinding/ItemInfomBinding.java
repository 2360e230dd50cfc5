/*
 * Exposes the item_infom layout's container and its four text views as final fields, and creates
 * or attaches the binding for that layout. Overloads without a component fill in DataBindingUtil's
 * default component and forward. The inflate overloads give the layout resource to
 * DataBindingUtil.inflate, and the bind overloads attach to an already inflated view. The concrete
 * subclass supplies the views through the protected constructor.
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
 * One personal message: title, unread mark, date and text.
 */
public abstract class ItemInfomBinding extends ViewDataBinding {
  /**
   * This is a LinearLayout inside the root, not the root itself; the root is kept separately by
   * the subclass.
   */
  @NonNull
  public final LinearLayout linearItem;
  @NonNull
  public final TextView textUnread;
  @NonNull
  public final TextView tvInfocon;
  @NonNull
  public final TextView tvInfodate;
  @NonNull
  public final TextView tvInfotitle;

  /**
   * The parameters follow the alphabetical order of the field names, and the four TextViews share
   * a type. A swapped pair would compile but fill the wrong field.
   */
  protected ItemInfomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout linearItem,
      TextView textUnread,
      TextView tvInfocon,
      TextView tvInfodate,
      TextView tvInfotitle) {
    super(bindingComponent, root, localFieldCount);
    this.linearItem = linearItem;
    this.textUnread = textUnread;
    this.tvInfocon = tvInfocon;
    this.tvInfodate = tvInfodate;
    this.tvInfotitle = tvInfotitle;
  }

  @NonNull
  public static ItemInfomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Substitutes the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInfomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemInfomBinding>inflate(inflater, R.layout.item_infom, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemInfomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInfomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the root unattached, and its layout_
    // attributes take effect only once a caller adds it to a parent.
    return DataBindingUtil.<ItemInfomBinding>inflate(inflater, R.layout.item_infom, null, false, bindingComponent);
  }

  public static ItemInfomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemInfomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class, so the cast holds only for a view inflated from
    // item_infom.
    return (ItemInfomBinding)bind(bindingComponent, view, R.layout.item_infom);
  }
}
