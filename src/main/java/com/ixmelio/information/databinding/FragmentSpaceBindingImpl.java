/*
 * Binds the views of fragment_space, including the nested item_space_two layout, and sizes the
 * status bar placeholder. The public constructor maps 10 slots from the root using the include
 * table and the id table. The private constructor passes them to FragmentSpaceBinding and calls
 * invalidateAll. mDirtyFlags is shared under the object's lock: bit 0x2 marks a full invalidation
 * and bit 0x1 a change reported by the included binding. executeBindings consumes the flags, sets
 * the status view only on a full invalidation, and always ends by running the included binding's
 * pending work.
 */
package com.ixmelio.information.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydadex.library.utils.AndroidUtil;
import com.cydadex.library.utils.StatusBarUtils;
import com.ixmelio.information.R;

public class FragmentSpaceBindingImpl extends FragmentSpaceBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include: item_space_two becomes a nested binding placed in
        // slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"item_space_two"},
            new int[] {2},
            new int[] {com.ixmelio.information.R.layout.item_space_two});
        // Slot 1, statusView, is not listed; mapBindings finds it by its tag, which the
        // constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 3);
        sViewsWithIds.put(R.id.spaceAdd, 4);
        sViewsWithIds.put(R.id.spaceSearch, 5);
        sViewsWithIds.put(R.id.spaceAddFriend, 6);
        sViewsWithIds.put(R.id.mSpaceRefreshLayout, 7);
        sViewsWithIds.put(R.id.spaceRecyclerView, 8);
        sViewsWithIds.put(R.id.spaceFooter, 9);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSpaceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSpaceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, index 0, for spaceHasReLL.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[9]
            , (com.ixmelio.information.databinding.ItemSpaceTwoBinding) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that identified the status view to mapBindings.
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is absorbed into the full rebind.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so both rebind on the next pass.
        spaceHasReLL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller that waits on this binding
        // covers both.
        if (spaceHasReLL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        spaceHasReLL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the only observed field; any other index returns false and marks
                // nothing dirty.
                return onChangeSpaceHasReLL((com.ixmelio.information.databinding.ItemSpaceTwoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpaceHasReLL(com.ixmelio.information.databinding.ItemSpaceTwoBinding SpaceHasReLL, int fieldId) {
        // fieldId 0 reports a change to the whole included binding; only then is 0x1 set and true
        // returned so that a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            if (AndroidUtil.isLolliPopOrLater()) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        // Example: after invalidateAll the flags are 0x2, so the status view is sized and shown or
        // hidden; after a change from the include they are 0x1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // the status bar placeholder is only shown from Lollipop on
            com.cydadex.library.utils.StatusBarUtils.setLayoutHeight(statusView, StatusBarUtils.getStatusBarHeight());
            statusView.setVisibility(AndroidUtil.isLolliPopOrLater() ? View.VISIBLE : View.GONE);
        }
        // Runs outside the flag check, so the included binding applies its own pending changes on
        // every pass.
        executeBindingsOn(spaceHasReLL);
    }
}
