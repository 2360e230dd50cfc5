/*
 * Binds the views of the service center fragment layout into the typed fields of the superclass
 * and applies no values to them. The public constructor runs mapBindings over the root to fill a
 * 19-slot array, using the id table for slots 1 to 18. The private constructor then casts each
 * slot to its field type, clears the root's tag and calls invalidateAll. invalidateAll and
 * executeBindings share mDirtyFlags under the object's lock: the first sets it and requests a
 * rebind, the second clears it, and hasPendingBindings reports whether it is still set.
 */
package com.ixmelio.information.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixmelio.information.R;

public class FragmentServiceCenterBindingImpl extends FragmentServiceCenterBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearActionBar2, 1);
        sViewsWithIds.put(R.id.linearUserInfo, 2);
        sViewsWithIds.put(R.id.imageHead, 3);
        sViewsWithIds.put(R.id.linearUserLoginInfo, 4);
        sViewsWithIds.put(R.id.textName, 5);
        sViewsWithIds.put(R.id.textLogin, 6);
        sViewsWithIds.put(R.id.textOrganization, 7);
        sViewsWithIds.put(R.id.linearIntegral, 8);
        sViewsWithIds.put(R.id.textTotalIntegral, 9);
        sViewsWithIds.put(R.id.textRanking, 10);
        sViewsWithIds.put(R.id.themeShuNianXiangYun, 11);
        sViewsWithIds.put(R.id.textMonthIntegral, 12);
        sViewsWithIds.put(R.id.linearNotice, 13);
        sViewsWithIds.put(R.id.imageNoticeIcon, 14);
        sViewsWithIds.put(R.id.textNoticeTitle, 15);
        sViewsWithIds.put(R.id.viewUnreadMessage, 16);
        sViewsWithIds.put(R.id.vf, 17);
        sViewsWithIds.put(R.id.mGridView, 18);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentServiceCenterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the root at index 0 plus the 18 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentServiceCenterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. The casts follow the superclass parameter order,
        // not slot order, so a new view needs both an id table entry and the matching argument
        // position.
        super(bindingComponent, root, 0
            , (com.cydadex.library.view.RoundImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.cydadex.library.view.MyGridView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ViewFlipper) bindings[17]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings identify the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later lookup of the binding for that view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, so no variable set here affects executeBindings.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notification can mark this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings report false once a
            // rebind has run; no view values are written here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
