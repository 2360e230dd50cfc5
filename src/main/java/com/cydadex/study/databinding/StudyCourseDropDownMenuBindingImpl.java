/*
 * Finds the drop-down menu layout's one id view and wires it into the abstract binding.
 * mapBindings fills a two-slot array, and the private constructor casts the root and that view,
 * tags the root with this binding and marks a rebind pending. No variables or fields are bound, so
 * each rebind only clears the dirty flag. hasPendingBindings reports that flag.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cydadex.study.R;

public class StudyCourseDropDownMenuBindingImpl extends StudyCourseDropDownMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, found by its tag; the ids below fill slots 1 to 1.
    sViewsWithIds.put(R.id.dropDownMenu, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public StudyCourseDropDownMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and dropDownMenu at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private StudyCourseDropDownMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The view with that id must be a DropDownMenu or a subclass, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (com.cydadex.library.view.DropDownMenu) bindings[1]
        );
    // The root must be a LinearLayout for this cast to succeed.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag 0x1L marks the one pending rebind this binding can have.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
