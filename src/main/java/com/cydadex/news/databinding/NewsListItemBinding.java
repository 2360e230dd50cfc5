/*
 * Holds the four child views of a news row as public final fields, set once by the subclass
 * constructor, so callers reach them directly instead of looking them up by id.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View references for one news row: picture, title, time, organisation.
 */
public abstract class NewsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewspic;
  @NonNull
  public final TextView textTitle;
  @NonNull
  public final TextView textTime;
  @NonNull
  public final TextView textOrganization;

  /**
   * The views arrive already found and cast; localFieldCount goes to ViewDataBinding unchanged.
   */
  protected NewsListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivNewspic, TextView textTitle, TextView textTime, TextView textOrganization) {
    super(bindingComponent, root, localFieldCount);
    this.ivNewspic = ivNewspic;
    this.textTitle = textTitle;
    this.textTime = textTime;
    this.textOrganization = textOrganization;
  }
}
