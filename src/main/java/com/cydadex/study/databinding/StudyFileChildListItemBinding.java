package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * View references for R.layout.study_file_child_list_item; the layout has no bound variables.
 */
public abstract class StudyFileChildListItemBinding extends ViewDataBinding {

  protected StudyFileChildListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
