/*
 * Exposes the search bar's views, an EditText and two TextViews, as public final fields set once
 * by the constructor.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * View references for R.layout.study_fragment_media_resourse_search; the layout has no bound variables.
 */
public abstract class StudyFragmentMediaResourseSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;
  @NonNull
  public final TextView layoutCancel;
  @NonNull
  public final TextView layoutSearch;

  /**
   * The views are stored exactly as given; nothing here checks that they come from the inflated
   * layout.
   */
  protected StudyFragmentMediaResourseSearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      EditText editSearch,
      TextView layoutCancel,
      TextView layoutSearch) {
    super(bindingComponent, root, localFieldCount);
    this.editSearch = editSearch;
    this.layoutCancel = layoutCancel;
    this.layoutSearch = layoutSearch;
  }
}
