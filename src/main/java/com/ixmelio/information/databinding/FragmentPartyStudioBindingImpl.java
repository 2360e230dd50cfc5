/*
 * Creates the party studio binding by mapping the layout's views into a 10-slot array and handing
 * nine of them to the parent. It then marks the binding dirty so that the first binding pass sizes
 * and shows or hides the status bar spacer. executeBindings takes and clears the dirty bits under
 * the object lock before touching any view. With no variables or observable fields, that is the
 * only work it ever does, and it repeats only after invalidateAll.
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

public class FragmentPartyStudioBindingImpl extends FragmentPartyStudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 to 9. Slot 0 is the outer LinearLayout and slot 1 is statusView,
        // which is found by its binding tag, hence 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearTitleLayout, 2);
        sViewsWithIds.put(R.id.textWeather, 3);
        sViewsWithIds.put(R.id.editSearch, 4);
        sViewsWithIds.put(R.id.imageScan, 5);
        sViewsWithIds.put(R.id.imageNewsTabThemeBg, 6);
        sViewsWithIds.put(R.id.mTabLayout, 7);
        sViewsWithIds.put(R.id.imageNewsListThemeBg, 8);
        sViewsWithIds.put(R.id.mViewPager, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPartyStudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPartyStudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 fills statusView even though it has no id entry above; the remaining arguments
        // follow the id table.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.design.widget.TabLayout) bindings[7]
            , (android.support.v4.view.ViewPager) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags set for mapping stops these views from still carrying binding markers
        // afterwards.
        this.statusView.setTag(null);
        setRootTag(root);
        // Called last so that every field, including statusView, is set before a rebind can read
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 rather than OR-ing replaces whatever was there, including the
                // all-ones start value.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // There are no layout variables, so this returns true without storing anything for any id.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing the flags under the lock means bits set by a concurrent
            // invalidateAll are either handled in this pass or left for the next one.
            mDirtyFlags = 0;
        }
        if((dirtyFlags & 0x1L) != 0) {
            // Example: from Lollipop on, 0x1 becomes 0x5, and earlier it becomes 0x3; the branch
            // below tests only 0x1.
            if(AndroidUtil.isLolliPopOrLater()) {
                    dirtyFlags |= 0x4L;
            }
            else {
                    dirtyFlags |= 0x2L;
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // the status bar spacer is only shown from Lollipop on
            StatusBarUtils.setLayoutHeight(this.statusView, StatusBarUtils.getStatusBarHeight());
            this.statusView.setVisibility(AndroidUtil.isLolliPopOrLater() ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
