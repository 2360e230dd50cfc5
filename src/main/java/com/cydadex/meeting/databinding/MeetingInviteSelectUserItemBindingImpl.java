/*
 * Concrete binding for one select-user row. The constructor collects the root, the avatar and the
 * name views in one pass over the view tree, passes the two named views to the superclass and
 * marks the binding dirty. No variables or observable fields are bound, so the remaining overrides
 * only set, report or clear one dirty flag.
 */
package com.cydadex.meeting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.cydadex.meeting.R;

/**
 * 类说明：选择人员 item
 */

public class MeetingInviteSelectUserItemBindingImpl extends MeetingInviteSelectUserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 and 2 hold the named views and slot 0 holds the root, which gives the array
        // length of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.imageAvatar, 1);
        sViewsWithIds.put(R.id.textName, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;


    public MeetingInviteSelectUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MeetingInviteSelectUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Each slot is cast back to the type its id maps to above.
        super(bindingComponent, root, 0
                , (com.cydadex.library.view.RoundImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After the tag is cleared, setRootTag puts this binding on the root so
        // DataBindingUtil.bind in the adapter returns it for recycled rows.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single dirty bit. requestRebind schedules executeBindings rather than
            // running it now.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without keeping it, since the row declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags to zero under the lock, which is all executing means here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
