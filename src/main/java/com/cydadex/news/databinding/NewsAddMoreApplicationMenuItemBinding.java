/*
 * Holds the four views of a menu cell as public final fields: a container LinearLayout, two images
 * and a name label. A subclass constructor sets them once.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View references for one menu cell with its add/remove badge.
 */
public abstract class NewsAddMoreApplicationMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutItem;
  @NonNull
  public final ImageView textIcon;
  @NonNull
  public final TextView textName;
  @NonNull
  public final ImageView imageDel;

  /**
   * Each argument is stored as given; NewsAddMoreApplicationMenuItemBindingImpl passes the views
   * it finds at slots 1 to 4 of its mapped array, in this order.
   */
  protected NewsAddMoreApplicationMenuItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout layoutItem, ImageView textIcon, TextView textName, ImageView imageDel) {
    super(bindingComponent, root, localFieldCount);
    this.layoutItem = layoutItem;
    this.textIcon = textIcon;
    this.textName = textName;
    this.imageDel = imageDel;
  }
}
