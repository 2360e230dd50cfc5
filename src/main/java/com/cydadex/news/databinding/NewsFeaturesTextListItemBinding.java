/*
 * Holds an image and a name label as public final fields, assigned once by the concrete binding.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View references for one feature row.
 */
public abstract class NewsFeaturesTextListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePic;
  @NonNull
  public final TextView textName;

  /**
   * The image comes first in the argument list, matching slot 1 in the subclass's id map, and the
   * label follows from slot 2.
   */
  protected NewsFeaturesTextListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imagePic, TextView textName) {
    super(bindingComponent, root, localFieldCount);
    this.imagePic = imagePic;
    this.textName = textName;
  }
}
