/*
 * Fills the action bar binding's fields from the inflated views, watches the ViewModel and its
 * mBoolShowLayout flag, and sets two views' visibility from that flag. Setting the model, or a
 * change event, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under a lock; if any of the low three bits was set, it reads the flag and
 * applies the visibilities. When the flag is false or no model is set, linearViewGroup is
 * invisible and the progress bar is shown.
 */
package com.cydadex.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.cydadex.library.BR;
import com.cydadex.library.R;

public class ActionbarLayoutBindingImpl extends ActionbarLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 3 to 9 of the bindings array. Slots 0, 1 and 2 (the root, the
    // progress bar and linearViewGroup) have no entry here and are found through their binding
    // tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearActionBar, 3);
    sViewsWithIds.put(R.id.layoutContent, 4);
    sViewsWithIds.put(R.id.layoutTitleView, 5);
    sViewsWithIds.put(R.id.linearLeftLayout, 6);
    sViewsWithIds.put(R.id.linearTitleName, 7);
    sViewsWithIds.put(R.id.textTitle, 8);
    sViewsWithIds.put(R.id.linearRightLayout, 9);
  }
  // views
  @NonNull
  private final ProgressBar mboundView1;

  public ActionbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActionbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: id 0 watches mBoolShowLayout and id 1 watches the ViewModel, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (com.jude.fitsystemwindowlayout.FitSystemWindowsLinearLayout) bindings[0]
        , (android.widget.TextView) bindings[8]
        );
    // The binding tags were needed only to find these views, so they are cleared; setRootTag then
    // links the root view to this binding.
    this.linearViewGroup.setTag(null);
    this.mFitSystemWindowsLinearLayout.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the visibilities are applied even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks a full refresh; it falls inside the 0x7 mask that executeBindings checks.
        mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
      // Only BR.mViewModel is accepted; any other id returns false and changes nothing.
      if (BR.mViewModel == variableId) {
        setMViewModel((com.cydadex.library.viewmodel.ViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setMViewModel(@Nullable com.cydadex.library.viewmodel.ViewModel MViewModel) {
    // Moves the change listener from any previous model to this one under local field id 1.
    updateRegistration(1, MViewModel);
    this.mMViewModel = MViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.mViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMViewModelMBoolShowLayout((android.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeMViewModel((com.cydadex.library.viewmodel.ViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any change on the observable flag sets bit 0x1. Events for a specific property id return false
   * and cause no rebind.
   */
  private boolean onChangeMViewModelMBoolShowLayout(android.databinding.ObservableBoolean MViewModelMBoolShowLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMViewModel(com.cydadex.library.viewmodel.ViewModel MViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags inside the lock means changes that arrive during this pass set
    // new bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelBoolShowLayoutViewVISIBLEViewINVISIBLE = 0;
    int viewModelBoolShowLayoutViewVISIBLEViewGONE = 0;
    android.databinding.ObservableBoolean viewModelBoolShowLayout = null;
    boolean viewModelBoolShowLayoutGet = false;
    com.cydadex.library.viewmodel.ViewModel viewModel = mMViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.mBoolShowLayout
          viewModelBoolShowLayout = viewModel.mBoolShowLayout;
        }
        // Re-registers on the current flag object, so the listener follows the flag when the
        // model's mBoolShowLayout is replaced or becomes null.
        updateRegistration(0, viewModelBoolShowLayout);


        if (viewModelBoolShowLayout != null) {
          // read viewModel.mBoolShowLayout.get()
          viewModelBoolShowLayoutGet = viewModelBoolShowLayout.get();
        }
        // Bits 0x8 to 0x40 only record which branch was taken during this pass.
        if((dirtyFlags & 0x7L) != 0) {
          if(viewModelBoolShowLayoutGet) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
          }
        }


        // read viewModel.mBoolShowLayout.get() ? View.VISIBLE : View.INVISIBLE
        viewModelBoolShowLayoutViewVISIBLEViewINVISIBLE = ((viewModelBoolShowLayoutGet) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        // read viewModel.mBoolShowLayout.get() ? View.GONE : View.VISIBLE
        viewModelBoolShowLayoutViewVISIBLEViewGONE = ((viewModelBoolShowLayoutGet) ? android.view.View.GONE : android.view.View.VISIBLE);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: a true flag makes linearViewGroup VISIBLE and the progress bar GONE. A false flag
      // makes the group INVISIBLE, so it keeps its layout space, and the progress bar VISIBLE.
      this.linearViewGroup.setVisibility(viewModelBoolShowLayoutViewVISIBLEViewINVISIBLE);
      this.mboundView1.setVisibility(viewModelBoolShowLayoutViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mViewModel.mBoolShowLayout
      flag 1 (0x2L): mViewModel
      flag 2 (0x4L): null
      flag 3 (0x8L), flag 5 (0x20L): mViewModel.mBoolShowLayout.get() == false
      flag 4 (0x10L), flag 6 (0x40L): mViewModel.mBoolShowLayout.get() == true
    flag mapping end*/
}
