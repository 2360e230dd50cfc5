/*
 * Keeps the layout's single DropDownMenu view as a public final field. The protected constructor
 * stores it once the base class has set up the root, so a subclass must find that view and pass it
 * in.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import com.cydadex.library.view.DropDownMenu;

/**
 * View references for R.layout.study_course_drop_down_menu; the layout has no bound variables.
 */
public abstract class StudyCourseDropDownMenuBinding extends ViewDataBinding {
  @NonNull
  public final DropDownMenu dropDownMenu;

  protected StudyCourseDropDownMenuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      DropDownMenu dropDownMenu) {
    super(bindingComponent, root, localFieldCount);
    this.dropDownMenu = dropDownMenu;
  }
}
