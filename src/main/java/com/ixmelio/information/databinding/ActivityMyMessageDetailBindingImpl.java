/*
 * Concrete binding for the message detail layout. It maps four slots: the root LinearLayout at 0,
 * the title TextView at 1, and the time text and DWebView at 2 and 3. Two dirty bits drive it: 0x1
 * is set by setMNotifiEntity and 0x2 by invalidateAll. executeBindings takes and clears both under
 * the lock, then writes the entity's pm_title into the title view if either bit was set. The time
 * text and web view are never written here.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixmelio.information.BR;
import com.ixmelio.information.R;
import com.ixmelio.information.entity.NotifiEntity;

public class ActivityMyMessageDetailBindingImpl extends ActivityMyMessageDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1 is the title text, found by its binding tag; 2 and 3 come from these ids.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textTime, 2);
    sViewsWithIds.put(R.id.mWebView, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ActivityMyMessageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: root, tagged title, and the two id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityMyMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // DWebView is slot 3 and textTime slot 2, passed in the parent's parameter order.
    super(bindingComponent, root, 0
        , (wendu.dsbridge.DWebView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // Slot 1 also has its lookup tag cleared, as it is found by tag, not by id.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit; executeBindings tests mask 0x3, so this forces the title to
      // be written, as null while no entity is set.
      mDirtyFlags = 0x2L;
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

  /**
   * Returns true only for BR.mNotifiEntity. A non-null value of another type fails the cast with a
   * ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.mNotifiEntity == variableId) {
      setMNotifiEntity((NotifiEntity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMNotifiEntity(@Nullable NotifiEntity mNotifiEntity) {
    this.mMNotifiEntity = mNotifiEntity;
    synchronized(this) {
      // OR keeps a pending 0x2; after invalidateAll then this call the flags are 0x3, and one pass
      // writes the title once.
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners on this binding that the property changed before the view is updated.
    notifyPropertyChanged(BR.mNotifiEntity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying the flags and clearing them under the lock means a setter called during the pass
    // sets fresh bits for another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The entity is read once, so the null check and getPm_title use the same object.
    NotifiEntity mNotifiEntity = mMNotifiEntity;
    String title = null;
    // Either bit suffices: 0x1 after a new entity, 0x2 after invalidateAll.
    if ((dirtyFlags & 0x3L) != 0) {
      if (mNotifiEntity != null) {
        // A null entity leaves title null, which is still passed to setText below.
        title = mNotifiEntity.getPm_title();
      }
      // @{mNotifiEntity.pm_title}
      TextViewBindingAdapter.setText(this.mboundView1, title);
    }
  }

  /**
   * Field initializers run after super returns, so this all-ones value is replaced by 0x2 in the
   * constructor.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mNotifiEntity
      flag 1 (0x2L): null
    flag mapping end*/
}
