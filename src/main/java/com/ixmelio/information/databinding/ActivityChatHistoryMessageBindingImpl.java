/*
 * Concrete binding for activity_chat_history_message. A single mapBindings walk fills a ten-slot
 * array, the constructor casts the slots into the parent's fields, and a one-bit dirty flag drives
 * rebinding. With no variables or observed fields, setVariable, onFieldChange and executeBindings
 * do no binding work, so the flag only records whether a pass is still due.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixmelio.information.R;

public class ActivityChatHistoryMessageBindingImpl extends ActivityChatHistoryMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 holds the root, so the nine ids run from 1 to 9 and mapBindings is given a size of
    // 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.editText, 1);
    sViewsWithIds.put(R.id.textSearch, 2);
    sViewsWithIds.put(R.id.linearImageOrVideo, 3);
    sViewsWithIds.put(R.id.textImage, 4);
    sViewsWithIds.put(R.id.textVideo, 5);
    sViewsWithIds.put(R.id.textAllMembers, 6);
    sViewsWithIds.put(R.id.linearChatHistoryListView, 7);
    sViewsWithIds.put(R.id.mRefreshLayout, 8);
    sViewsWithIds.put(R.id.mChatHistoryListView, 9);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityChatHistoryMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityChatHistoryMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields come first, then the views in the parent's parameter order, so
    // editText (slot 1) is passed first and mChatHistoryListView (slot 9) fourth.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ListView) bindings[9]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the view tag on the root LinearLayout found in slot 0.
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
      // True right after construction, because invalidateAll() has set the flag to 1; false once
      // executeBindings() has zeroed it.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // nothing is bound by expression
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
