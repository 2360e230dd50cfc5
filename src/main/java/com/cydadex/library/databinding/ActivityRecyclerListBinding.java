/*
 * Gives typed access to the views of the activity_recycler_list layout: an EmptyRecyclerView, a
 * SmartRefreshLayout, a ClassicsFooter and three LinearLayout containers. No bindable variables
 * are declared. Each inflate overload fills in DataBindingUtil's default component, or a null
 * parent with attachToRoot false, then calls DataBindingUtil.inflate with
 * R.layout.activity_recycler_list. The bind overloads do the same for a view that already exists.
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

import com.cydadex.library.R;
import com.cydadex.library.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public abstract class ActivityRecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsFooter footer;
  @NonNull
  public final LinearLayout linearContentMore;
  @NonNull
  public final LinearLayout linearHeaderContent;
  @NonNull
  public final LinearLayout linearList;
  @NonNull
  public final EmptyRecyclerView mEmptyRecyclerView;
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  /**
   * A subclass calls this with the inflated views in parameter order; localFieldCount is the
   * number of observables that subclass will watch.
   */
  protected ActivityRecyclerListBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ClassicsFooter footer, LinearLayout linearContentMore,
      LinearLayout linearHeaderContent, LinearLayout linearList, EmptyRecyclerView mEmptyRecyclerView,
      SmartRefreshLayout mRefreshLayout) {
    super(bindingComponent, root, localFieldCount);
    this.footer = footer;
    this.linearContentMore = linearContentMore;
    this.linearHeaderContent = linearHeaderContent;
    this.linearList = linearList;
    this.mEmptyRecyclerView = mEmptyRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
  }

  @NonNull
  public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Delegates to DataBindingUtil with this layout id, so the returned object is the binding
    // registered for that layout.
    return DataBindingUtil.<ActivityRecyclerListBinding>inflate(inflater, R.layout.activity_recycler_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without attaching; the caller adds the root view where it is needed.
    return DataBindingUtil.<ActivityRecyclerListBinding>inflate(inflater, R.layout.activity_recycler_list, null, false, bindingComponent);
  }

  public static ActivityRecyclerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRecyclerListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the result of binding an existing view inflated from R.layout.activity_recycler_list.
    return (ActivityRecyclerListBinding)bind(bindingComponent, view, R.layout.activity_recycler_list);
  }
}
