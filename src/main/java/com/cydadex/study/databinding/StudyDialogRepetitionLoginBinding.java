package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * View references for R.layout.study_dialog_repetition_login; the layout has no bound variables.
 */
public abstract class StudyDialogRepetitionLoginBinding extends ViewDataBinding {

  protected StudyDialogRepetitionLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
