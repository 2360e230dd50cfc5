/*
 * Gives typed access to the views of the activity_list layout: a root LinearLayout, a header
 * container, an EmptyLayout, a SmartRefreshLayout, a ListView and a ClassicsFooter. No bindable
 * variables are declared. The inflate overloads chain down to DataBindingUtil.inflate with
 * R.layout.activity_list, using the default binding component when the caller gives none. The bind
 * overloads wrap a view already inflated from that layout.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cydadex.library.R;
import com.cydadex.library.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public abstract class ActivityListBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsFooter footer;
  @NonNull
  public final EmptyLayout linearEmptyList;
  @NonNull
  public final LinearLayout linearHeaderContent;
  @NonNull
  public final LinearLayout linearListLayout;
  @NonNull
  public final ListView mListView;
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * Stores the views in parameter order, so the argument order in the subclass's call must match
   * this list.
   */
  protected ActivityListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ClassicsFooter footer, EmptyLayout linearEmptyList, LinearLayout linearHeaderContent,
      LinearLayout linearListLayout, ListView mListView, SmartRefreshLayout mRefreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.footer = footer;
    this.linearEmptyList = linearEmptyList;
    this.linearHeaderContent = linearHeaderContent;
    this.linearListLayout = linearListLayout;
    this.mListView = mListView;
    this.mRefreshLayout = mRefreshLayout;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding for the new view; whether the view joins root depends only on
    // attachToRoot.
    return DataBindingUtil.<ActivityListBinding>inflate(inflater, R.layout.activity_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the new view is not attached to anything.
    return DataBindingUtil.<ActivityListBinding>inflate(inflater, R.layout.activity_list, null, false, bindingComponent);
  }

  public static ActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Casts the base-class result; the view must come from R.layout.activity_list.
    return (ActivityListBinding)bind(bindingComponent, view, R.layout.activity_list);
  }
}
