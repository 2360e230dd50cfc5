/*
 * Binding for the item_hot_recycler layout that exposes no view fields, only the root the base
 * class holds. The overloads differ only in whether a parent and a component are given. Those
 * without a component supply DataBindingUtil's default and forward; the rest hand the layout
 * resource to DataBindingUtil.inflate or attach to a view already inflated from it.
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

import com.ixmelio.information.R;

/**
 * One hot course; StudyHotAdapter finds its views by id.
 */
public abstract class ItemHotRecyclerBinding extends ViewDataBinding {

  /**
   * No views are stored, so the constructor only passes the observed-field count through.
   */
  protected ItemHotRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static ItemHotRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root, and with false the root only
    // supplies layout parameters.
    return DataBindingUtil.<ItemHotRecyclerBinding>inflate(inflater, R.layout.item_hot_recycler, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemHotRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the root unattached, so a caller such as a
    // recycler adapter adds it later.
    return DataBindingUtil.<ItemHotRecyclerBinding>inflate(inflater, R.layout.item_hot_recycler, null, false, bindingComponent);
  }

  public static ItemHotRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHotRecyclerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view was inflated from item_hot_recycler, because the layout id
    // picks the binding class.
    return (ItemHotRecyclerBinding)bind(bindingComponent, view, R.layout.item_hot_recycler);
  }
}
