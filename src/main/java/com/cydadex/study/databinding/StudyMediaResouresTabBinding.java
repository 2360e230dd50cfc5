/*
 * Holds the resource centre tab screen's views as public final fields set once by the constructor.
 * They are the search and cancel text, a collect icon, expand and close controls, a MultiLayout
 * and a ViewPager.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.ixiaow.multilayout.MultiLayout;

/**
 * View references for R.layout.study_media_resoures_tab; the layout has no bound variables.
 */
public abstract class StudyMediaResouresTabBinding extends ViewDataBinding {
  /**
   * Typed as a TextView, not an EditText, so callers only get TextView methods on it.
   */
  @NonNull
  public final TextView editSearch;
  @NonNull
  public final TextView layoutCancel;
  @NonNull
  public final ImageView layoutCollect;
  @NonNull
  public final TextView layoutTabClose;
  @NonNull
  public final TextView layoutTabExpand;
  @NonNull
  public final MultiLayout mTabLayout;
  @NonNull
  public final ViewPager mViewPager;

  /**
   * Takes seven views in alphabetical field order and stores them without any check.
   */
  protected StudyMediaResouresTabBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView editSearch,
      TextView layoutCancel,
      ImageView layoutCollect,
      TextView layoutTabClose,
      TextView layoutTabExpand,
      MultiLayout mTabLayout,
      ViewPager mViewPager) {
    super(bindingComponent, root, localFieldCount);
    this.editSearch = editSearch;
    this.layoutCancel = layoutCancel;
    this.layoutCollect = layoutCollect;
    this.layoutTabClose = layoutTabClose;
    this.layoutTabExpand = layoutTabExpand;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }
}
