/*
 * Declares the three views of a row, two text labels and a grid, as public final fields that a
 * concrete subclass fills once at construction.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

/**
 * View references for one group row with its menu grid.
 */
public abstract class NewsAddMoreApplicationListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textName;
  @NonNull
  public final TextView textManage;
  @NonNull
  public final GridView mMenuGridView;

  /**
   * NewsAddMoreApplicationListItemBindingImpl passes 0 for localFieldCount, so this binding tracks
   * no observable fields.
   */
  protected NewsAddMoreApplicationListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textName, TextView textManage, GridView mMenuGridView) {
    super(bindingComponent, root, localFieldCount);
    this.textName = textName;
    this.textManage = textManage;
    this.mMenuGridView = mMenuGridView;
  }
}
