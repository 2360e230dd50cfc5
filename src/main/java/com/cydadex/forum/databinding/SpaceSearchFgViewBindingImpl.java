/*
 * Binds the space search screen's layout to its views. A static table gives each of the ten views
 * with an id its slot in the bindings array. The public constructor has mapBindings fill that
 * array from the view tree, and the private constructor passes the slots on to the superclass
 * fields. No variables or observed fields exist, so the dirty flag only moves between set by
 * invalidateAll and cleared by executeBindings.
 */
package com.cydadex.forum.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.forum.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpaceSearchFgViewBindingImpl extends SpaceSearchFgViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutCancel, 1);
        sViewsWithIds.put(R.id.editSearch, 2);
        sViewsWithIds.put(R.id.spaceSearchMine, 3);
        sViewsWithIds.put(R.id.spaceSearchContent, 4);
        sViewsWithIds.put(R.id.spaceSearchYuan, 5);
        sViewsWithIds.put(R.id.spaceSearchDan, 6);
        sViewsWithIds.put(R.id.spaceSearchDate, 7);
        sViewsWithIds.put(R.id.mRefreshLayout, 8);
        sViewsWithIds.put(R.id.spaceRecyclerView, 9);
        sViewsWithIds.put(R.id.spaceNoData, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public SpaceSearchFgViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SpaceSearchFgViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order: the EditText in slot 2
        // comes first and the TextView in slot 1 second. A wrong slot throws ClassCastException
        // when the types differ, and silently swaps views when both are TextViews.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (TextView) bindings[1]
                , (SmartRefreshLayout) bindings[8]
                , (TextView) bindings[10]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view, which is where
        // DataBindingUtil.getBinding finds it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a rebind only clears the flag. After it,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
