/*
 * Maps the inflated activity_list views into the list binding's fields. With no variables and no
 * observed fields, its rebind cycle only sets and clears a single dirty bit. The constructor calls
 * invalidateAll, which sets 0x1 and requests a rebind, and executeBindings zeroes the flags under
 * the instance lock.
 */
package com.cydadex.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cydadex.library.R;

public class ActivityListBindingImpl extends ActivityListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids place views in slots 1 to 5; slot 0 is the tagged root LinearLayout, six slots in
    // all.
    sViewsWithIds.put(R.id.linearHeaderContent, 1);
    sViewsWithIds.put(R.id.linearEmptyList, 2);
    sViewsWithIds.put(R.id.mRefreshLayout, 3);
    sViewsWithIds.put(R.id.mListView, 4);
    sViewsWithIds.put(R.id.footer, 5);
  }

  public ActivityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot-to-field order: 5 footer, 2 empty layout, 1 header, 0 root, 4 list, 3 refresh layout.
    // If a slot changes above, it must change here too.
    super(bindingComponent, root, 0
        , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[5]
        , (com.cydadex.library.view.EmptyLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ListView) bindings[4]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        );
    // Clears the root's binding tag before setRootTag attaches this binding to it.
    this.linearListLayout.setTag(null);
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
    // Reads the flags under the same lock that executeBindings uses, so it sees a consistent value
    // while a pass is running.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default :
        return false;
    }
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
