/*
 * Exposes the eleven views of the fragment_da_tong layout as final fields and offers ways to
 * create a binding for that layout or attach one to it. One of the eleven is the binding of an
 * included menu layout, not a view. The inflate overloads without a component pass
 * DataBindingUtil's default component on to the overload that does the work, which hands the
 * layout resource to DataBindingUtil.inflate. The bind overloads attach to a view already inflated
 * from the same layout. The concrete subclass passes every view to the protected constructor in
 * parameter order.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmelio.information.R;

/**
 * Subject tab: status bar spacer, title bar, news tabs with the more button, pager and the side menu.
 */
public abstract class FragmentDaTongBinding extends ViewDataBinding {
  /**
   * This field is a nested binding, not a view, and the include's own views are reached through
   * it. The subclass passes invalidation, lifecycle owner and pending-state checks on to it.
   */
  @NonNull
  public final DaTongMenuBinding daTongMenuId;
  @NonNull
  public final TextView daTongMore;
  @NonNull
  public final TextView editSearch;
  @NonNull
  public final ImageView imageNewsListThemeBg;
  @NonNull
  public final ImageView imageNewsTabThemeBg;
  @NonNull
  public final ImageView imageScan;
  @NonNull
  public final LinearLayout linearTitleLayout;
  @NonNull
  public final TabLayout mTabLayout;
  @NonNull
  public final ViewPager mViewPager;
  /**
   * This is a plain View used as a spacer. Its height and visibility are set only during the
   * subclass's full rebind, not by the layout.
   */
  @NonNull
  public final View statusView;
  @NonNull
  public final TextView textWeather;

  /**
   * The parameter order must match the casts in the subclass. Swapping two arguments of the same
   * type, such as the TextViews daTongMore and editSearch, would still compile but bind the wrong
   * view to each field.
   */
  protected FragmentDaTongBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      DaTongMenuBinding daTongMenuId,
      TextView daTongMore,
      TextView editSearch,
      ImageView imageNewsListThemeBg,
      ImageView imageNewsTabThemeBg,
      ImageView imageScan,
      LinearLayout linearTitleLayout,
      TabLayout mTabLayout,
      ViewPager mViewPager,
      View statusView,
      TextView textWeather) {
    super(bindingComponent, root, localFieldCount);
    this.daTongMenuId = daTongMenuId;
    this.daTongMore = daTongMore;
    this.editSearch = editSearch;
    this.imageNewsListThemeBg = imageNewsListThemeBg;
    this.imageNewsTabThemeBg = imageNewsTabThemeBg;
    this.imageScan = imageScan;
    this.linearTitleLayout = linearTitleLayout;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.statusView = statusView;
    this.textWeather = textWeather;
  }

  @NonNull
  public static FragmentDaTongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Substitutes the default component, so this behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDaTongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentDaTongBinding>inflate(inflater, R.layout.fragment_da_tong, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDaTongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDaTongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the root unattached, so the caller adds it to
    // a container, and its layout_ attributes are not applied against any parent.
    return DataBindingUtil.<FragmentDaTongBinding>inflate(inflater, R.layout.fragment_da_tong, null, false, bindingComponent);
  }

  public static FragmentDaTongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDaTongBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class, so the view must be the root of a fragment_da_tong
    // layout for this cast to hold.
    return (FragmentDaTongBinding)bind(bindingComponent, view, R.layout.fragment_da_tong);
  }
}
