/*
 * Binds the registration-tab layout to typed view references without evaluating any binding
 * expressions. A static table gives each layout id a slot, and mapBindings fills a 25-slot array
 * from the inflated tree. The private constructor casts those slots, passes them to the
 * superclass, then tags the root and marks the binding dirty. Dirty state lives in mDirtyFlags
 * under this object's lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it without touching any view.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixmelio.information.R;

public class ActivityRegisterTabBindingImpl extends ActivityRegisterTabBinding {

  /**
   * Null because mapBindings is given no included layouts to bind here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is reserved for the root, so the ids take slots 1 through 24 and the array built by
    // mapBindings must hold 25 entries; adding an id here means raising that count as well.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mTabLayout, 1);
    sViewsWithIds.put(R.id.editName, 2);
    sViewsWithIds.put(R.id.editPhone, 3);
    sViewsWithIds.put(R.id.editPassword, 4);
    sViewsWithIds.put(R.id.editInOccasionPassword, 5);
    sViewsWithIds.put(R.id.editIdentityNum, 6);
    sViewsWithIds.put(R.id.linearNation, 7);
    sViewsWithIds.put(R.id.textNation, 8);
    sViewsWithIds.put(R.id.linearNativePlace, 9);
    sViewsWithIds.put(R.id.editNativePlace, 10);
    sViewsWithIds.put(R.id.linearBirthday, 11);
    sViewsWithIds.put(R.id.textBirthday, 12);
    sViewsWithIds.put(R.id.linearIdentityType, 13);
    sViewsWithIds.put(R.id.textIdentityType, 14);
    sViewsWithIds.put(R.id.linearPartyTime, 15);
    sViewsWithIds.put(R.id.textPartyTime, 16);
    sViewsWithIds.put(R.id.linearUnit, 17);
    sViewsWithIds.put(R.id.textUnit, 18);
    sViewsWithIds.put(R.id.linearPost, 19);
    sViewsWithIds.put(R.id.textPost, 20);
    sViewsWithIds.put(R.id.linearAdministeriveRank, 21);
    sViewsWithIds.put(R.id.textAdministerativeRank, 22);
    sViewsWithIds.put(R.id.btnRigister, 23);
    sViewsWithIds.put(R.id.textLogin, 24);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityRegisterTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ActivityRegisterTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in the superclass's parameter order, not slot order: R.id.btnRigister was put
    // at slot 23, so bindings[23] is cast to Button and passed first. A view whose actual type
    // differs from its cast throws ClassCastException here. The 0 is the number of observed
    // fields.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[23]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[17]
        , (android.support.design.widget.TabLayout) bindings[1]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[18]
        );
    // The root must be a LinearLayout for this cast; its tag is cleared before setRootTag records
    // this binding on the root view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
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

  /**
   * With zero observed fields nothing is registered for change callbacks, so no field change ever
   * asks for a rebind.
   */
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

  /**
   * This all-ones initializer runs right after the superclass constructor returns, and
   * invalidateAll in the constructor then replaces it with 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
