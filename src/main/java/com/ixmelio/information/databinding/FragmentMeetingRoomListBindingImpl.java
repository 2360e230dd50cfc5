/*
 * Builds the meeting room list binding from an inflated view tree and applies the status bar
 * spacer settings on the first binding pass. Here the spacer is a private field rather than a
 * public one, so only this class sizes and hides it. The constructor maps 6 view slots, passes the
 * four named views to the parent, and calls invalidateAll to schedule executeBindings. After that
 * pass clears the dirty bits, hasPendingBindings reports false until invalidateAll is called
 * again.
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

public class FragmentMeetingRoomListBindingImpl extends FragmentMeetingRoomListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 come from view ids; slot 0 is the root LinearLayout and slot 1 the spacer,
        // neither listed here, for 6 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageScan, 2);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.mListView, 4);
        sViewsWithIds.put(R.id.linearHistoryMeeting, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public FragmentMeetingRoomListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMeetingRoomListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.cydadex.library.view.MyListView) bindings[4]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        // Both unnamed views had binding tags so that mapBindings could find them; clearing the
        // tags afterwards leaves them unmarked.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Must run after the fields are assigned, because the rebind it requests reads
        // mboundView1.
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
            // True from construction until the first executeBindings, since invalidateAll leaves
            // 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never requests a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock ensures that a concurrent invalidateAll's bit
            // survives for the next pass rather than being cleared by this one.
            mDirtyFlags = 0;
        }
        if((dirtyFlags & 0x1L) != 0) {
            // Example: on a pre-Lollipop device 0x1 becomes 0x3. Only bit 0x1 is tested below, so
            // the spacer is updated either way.
            if(AndroidUtil.isLolliPopOrLater()) {
                    dirtyFlags |= 0x4L;
            }
            else {
                    dirtyFlags |= 0x2L;
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // the status bar spacer is only shown from Lollipop on
            StatusBarUtils.setLayoutHeight(this.mboundView1, StatusBarUtils.getStatusBarHeight());
            this.mboundView1.setVisibility(AndroidUtil.isLolliPopOrLater() ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
