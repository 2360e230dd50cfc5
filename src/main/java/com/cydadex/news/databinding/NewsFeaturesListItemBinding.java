/*
 * Holds a card's container layout and its image as public final fields that the concrete binding
 * sets once.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * View references for one feature card.
 */
public abstract class NewsFeaturesListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutItem;
  @NonNull
  public final ImageView imagePic;

  /**
   * The subclass passes the container from slot 1 and the image from slot 2 of its mapped array.
   */
  protected NewsFeaturesListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout layoutItem, ImageView imagePic) {
    super(bindingComponent, root, localFieldCount);
    this.layoutItem = layoutItem;
    this.imagePic = imagePic;
  }
}
