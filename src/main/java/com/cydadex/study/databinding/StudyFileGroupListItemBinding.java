package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * View references for R.layout.study_file_group_list_item; the layout has no bound variables.
 */
public abstract class StudyFileGroupListItemBinding extends ViewDataBinding {

  protected StudyFileGroupListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
