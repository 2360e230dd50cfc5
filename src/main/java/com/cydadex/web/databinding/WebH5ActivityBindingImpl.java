/*
 * Concrete binding for web_h5_activity. mapBindings fills a two-slot array, with the LinearLayout
 * root in slot 0 and the web view in slot 1, found by its id; the constructor hands the web view
 * to the parent. No expressions are bound, so the single dirty bit only tracks whether a rebind
 * pass is pending between invalidateAll and executeBindings. Each read and write of that bit takes
 * the instance lock.
 */
package com.cydadex.web.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cydadex.web.R;

public class WebH5ActivityBindingImpl extends WebH5ActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, found by its tag; the others come from these ids.
    sViewsWithIds.put(R.id.mWebView, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public WebH5ActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 means the root plus the one view with an id; if the tree lacks that id, slot 1 stays null
    // and so does the web view field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private WebH5ActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (wendu.dsbridge.DWebView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the layout marker tag, which was needed only to locate the root during mapping.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so data binding can look it up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it now; hasPendingBindings returns true until
    // that pass clears the bit.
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
