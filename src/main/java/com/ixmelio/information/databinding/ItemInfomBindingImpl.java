/*
 * Implements the item_infom binding. A static table gives the container and the four text views
 * slots 1 to 5, and mapBindings fills a six-slot array from the inflated tree. The private
 * constructor casts each slot into the base-class field that matches it. The layout has no
 * variables, so the only state is a dirty flag that invalidateAll sets, hasPendingBindings tests
 * and executeBindings clears.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixmelio.information.R;

public class ItemInfomBindingImpl extends ItemInfomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The ids tv_infotitle, tv_infodate and tv_infocon feed the fields tvInfotitle, tvInfodate and
    // tvInfocon; the slot, not the name, links each id to its field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearItem, 1);
    sViewsWithIds.put(R.id.tv_infotitle, 2);
    sViewsWithIds.put(R.id.textUnread, 3);
    sViewsWithIds.put(R.id.tv_infodate, 4);
    sViewsWithIds.put(R.id.tv_infocon, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemInfomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemInfomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots follow the base constructor's order. Slot 1, the container, goes first, then slot
    // 3 as textUnread, slot 5 as tvInfocon, slot 4 as tvInfodate and slot 2 as tvInfotitle.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared once the root is held, and setRootTag then ties this binding to
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used; any non-zero value makes hasPendingBindings return true.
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
    // No observable fields are registered, so no change notification can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // nothing is bound by expression
  }

  /**
   * All bits are set at creation, so the binding reports pending work until the first pass clears
   * the flag.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
