/*
 * Links the settings layout's views to the fields of its abstract binding and keeps a single dirty
 * flag, with no expressions to evaluate. The static id table assigns slots 1 to 14, and
 * mapBindings fills a 15-slot array from the view tree. The private constructor casts the slots
 * into the superclass's fields, then tags the root and invalidates. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under this object's lock.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixmelio.information.R;

public class ActivitySetBindingImpl extends ActivitySetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, which is why mapBindings is sized 15 for these 14 ids.
    sViewsWithIds.put(R.id.ll_set_first, 1);
    sViewsWithIds.put(R.id.ll_set_change, 2);
    sViewsWithIds.put(R.id.linearFaceLiveness, 3);
    sViewsWithIds.put(R.id.mSwitch, 4);
    sViewsWithIds.put(R.id.linearPush, 5);
    sViewsWithIds.put(R.id.switchPush, 6);
    sViewsWithIds.put(R.id.ll_set_second, 7);
    sViewsWithIds.put(R.id.tv_delet, 8);
    sViewsWithIds.put(R.id.ll_set_theme, 9);
    sViewsWithIds.put(R.id.ll_set_four, 10);
    sViewsWithIds.put(R.id.ll_set_five, 11);
    sViewsWithIds.put(R.id.ll_set_share, 12);
    sViewsWithIds.put(R.id.ll_set_kh, 13);
    sViewsWithIds.put(R.id.btn_exit, 14);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivitySetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass's parameter order: R.id.btn_exit sits in slot 14, so
    // bindings[14] becomes btnExit, the first argument, and the switches come from slots 4 and 6.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[14]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.Switch) bindings[4]
        , (android.widget.Switch) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    // The root must be a LinearLayout; its tag is cleared before setRootTag stores this binding on
    // it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // the layout declares no variables
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing under the same lock that invalidateAll takes keeps a concurrent invalidation from
    // interleaving with the reset.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // nothing is bound by expression
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
