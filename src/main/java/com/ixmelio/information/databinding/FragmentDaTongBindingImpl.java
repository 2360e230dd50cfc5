/*
 * Wires fragment_da_tong to its abstract binding. Static tables give the included menu layout slot
 * 2 and the named views slots 3 to 11, mapBindings fills a twelve-slot array, and the private
 * constructor casts each slot to its field. This binding also keeps a child binding and passes
 * invalidateAll, hasPendingBindings, setLifecycleOwner and each rebind on to it. A full rebind
 * sizes the status bar spacer and shows or hides it, while a change reported by the include only
 * reruns the child's bindings.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cydadex.library.utils.AndroidUtil;
import com.cydadex.library.utils.StatusBarUtils;
import com.ixmelio.information.R;

public class FragmentDaTongBindingImpl extends FragmentDaTongBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, 1 statusView (found by its tag), 2 the da_tong_menu include declared in
    // the root, 3 to 11 come from the ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // The three arrays run in parallel: entry i gives an include's tag, its slot and its layout.
    // Adding an include means extending all three arrays and raising the slot count of 12.
    sIncludes.setIncludes(0,
        new String[] {"da_tong_menu"},
        new int[] {2},
        new int[] {R.layout.da_tong_menu});
    // A new id here needs a free slot below 12 and a matching cast in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearTitleLayout, 3);
    sViewsWithIds.put(R.id.textWeather, 4);
    sViewsWithIds.put(R.id.editSearch, 5);
    sViewsWithIds.put(R.id.imageScan, 6);
    sViewsWithIds.put(R.id.imageNewsTabThemeBg, 7);
    sViewsWithIds.put(R.id.mTabLayout, 8);
    sViewsWithIds.put(R.id.daTongMore, 9);
    sViewsWithIds.put(R.id.imageNewsListThemeBg, 10);
    sViewsWithIds.put(R.id.mViewPager, 11);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentDaTongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentDaTongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the include.
    super(bindingComponent, root, 1
        , (com.ixmelio.information.databinding.DaTongMenuBinding) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[3]
        , (android.support.design.widget.TabLayout) bindings[8]
        , (android.support.v4.view.ViewPager) bindings[11]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // The cast requires the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Both views were located by their tags, and the tags are cleared once the views are held in
    // fields.
    this.statusView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is a full rebind, 0x1 a change reported by the include
      mDirtyFlags = 0x2L;
    }
    // Invalidating the include as well makes the next executeBindings pass cover the menu and
    // keeps hasPendingBindings true for it.
    daTongMenuId.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Returns false only when this binding's own flags are zero and the include also reports
    // nothing pending.
    return daTongMenuId.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the include the same lifecycle owner as this binding.
    daTongMenuId.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the include, with fieldId 0, the catch-all property id, sets bit 0x1.
    // Returning true lets the base class schedule a rebind.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock, so a change that arrives during the pass
    // sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, after invalidateAll the flags are 0x2, so the spacer is set up. If only the
    // include reported a change, the flags are 0x1, this test fails and only the child is rebound.
    if ((dirtyFlags & 0x2L) != 0) {
      // the status bar placeholder is only shown from Lollipop on
      StatusBarUtils.setLayoutHeight(statusView, StatusBarUtils.getStatusBarHeight());
      statusView.setVisibility(AndroidUtil.isLolliPopOrLater() ? View.VISIBLE : View.GONE);
    }
    // Runs the include's pending bindings on every pass, whichever bit was set.
    executeBindingsOn(daTongMenuId);
  }

  /**
   * All bits are set at creation, so hasPendingBindings is true before the first pass even though
   * invalidateAll narrows the value to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
