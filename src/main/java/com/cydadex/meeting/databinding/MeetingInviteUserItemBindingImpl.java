/*
 * Concrete binding for one invite row. The constructor resolves the root and five id'd views in
 * one pass over the view tree, passes the five views to the superclass and marks the binding
 * dirty. The layout binds no variables or observable fields, so the other overrides only manage a
 * single dirty flag that executeBindings clears.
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
 * 类说明：邀请列表单项布局绑定
 */

public class MeetingInviteUserItemBindingImpl extends MeetingInviteUserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers follow the views' order in the layout, and slot 0 is the root, so
        // mapBindings gets a length of 6.
        sViewsWithIds.put(R.id.layoutItem, 1);
        sViewsWithIds.put(R.id.imageAvatar, 2);
        sViewsWithIds.put(R.id.textName, 3);
        sViewsWithIds.put(R.id.textMeetingState, 4);
        sViewsWithIds.put(R.id.mSelectCheckBox, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;


    public MeetingInviteUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MeetingInviteUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's alphabetical parameter order, not slot order. For
        // example, imageAvatar is slot 2 but the first argument, and layoutItem is slot 1 but the
        // second.
        super(bindingComponent, root, 0
                , (com.cydadex.library.view.RoundImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.CheckBox) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding there so the adapter's
        // DataBindingUtil.bind reuses it for recycled rows.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit. requestRebind schedules executeBindings for a later
            // frame.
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
        // Accepts any variable id without storing it, because the row declares no variables.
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
            // Reads and clears the flags under the lock so hasPendingBindings turns false. There
            // are no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
