package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cydadex.news.R;

/**
 * Builds the binding for a layout rooted in a FrameLayout. The static table assigns twelve view
 * ids to slots 1 to 12, and the public constructor has mapBindings fill a 13-slot array. The
 * private constructor casts slots 1 to 12 into the base class fields and keeps slot 0 as the root.
 * No variables or observed fields exist, so the dirty-flag methods only track whether one empty
 * pass is pending.
 */
public class NewsActivityDetailBindingImpl extends NewsActivityDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutWebBody, 1);
    sViewsWithIds.put(R.id.mWebView, 2);
    sViewsWithIds.put(R.id.layoutChangeText, 3);
    sViewsWithIds.put(R.id.layoutCollection, 4);
    sViewsWithIds.put(R.id.imageCollection, 5);
    sViewsWithIds.put(R.id.layoutPraise, 6);
    sViewsWithIds.put(R.id.imagePraise, 7);
    sViewsWithIds.put(R.id.textPraiseNum, 8);
    sViewsWithIds.put(R.id.layoutComment, 9);
    sViewsWithIds.put(R.id.textCommentNum, 10);
    sViewsWithIds.put(R.id.layoutShare, 11);
    // The highest slot, 12, sets the array size passed below: 12 plus the root slot gives 13.
    sViewsWithIds.put(R.id.flVideoContainer, 12);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public NewsActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Count 13 is one root slot plus twelve ids; an id put at slot 13 would make bindings[13] fall
    // outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private NewsActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A cast that does not match the layout's view class, such as a different WebView type, throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.tencent.smtt.sdk.WebView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.FrameLayout) bindings[12]
        );
    // Unlike the other bindings here, the root is cast to FrameLayout, so the layout's outermost
    // element must be one.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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

  /**
   * Any variable id is accepted and ignored, and true is returned.
   */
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
