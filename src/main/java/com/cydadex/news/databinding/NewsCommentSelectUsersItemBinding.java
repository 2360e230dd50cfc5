/*
 * Holds a row's letter label, avatar image and name label as public final fields, and the subclass
 * supplies all three at construction.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View references for one user row with its letter header.
 */
public abstract class NewsCommentSelectUsersItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLetter;
  @NonNull
  public final ImageView mAvatar;
  @NonNull
  public final TextView textName;

  /**
   * localFieldCount goes to ViewDataBinding as the number of observable fields to watch; the
   * subclass passes 0.
   */
  protected NewsCommentSelectUsersItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvLetter, ImageView mAvatar, TextView textName) {
    super(bindingComponent, root, localFieldCount);
    this.tvLetter = tvLetter;
    this.mAvatar = mAvatar;
    this.textName = textName;
  }
}
