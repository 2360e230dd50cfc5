/*
 * Concrete binding for forum_my_forum_list that resolves its two views once and tracks dirty
 * flags, with no bound variables or expressions. mapBindings fills a three-slot array: slot 0 is
 * the root, slot 1 is layoutBody and slot 2 is layoutFragmentContent, as sViewsWithIds assigns.
 * The private constructor passes those two to the parent, keeps the root as rootLayout and calls
 * invalidateAll. mDirtyFlags is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings, each holding a lock on this.
 */
package com.cydadex.forum.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cydadex.forum.R;

public class ForumMyForumListBindingImpl extends ForumMyForumListBinding {


    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for mapBindings; slot 0 is the root, so ids use 1 and 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1L;

    static
    {
        // Views:
        sViewsWithIds.put( R.id.layoutBody, 1);
        sViewsWithIds.put( R.id.layoutFragmentContent, 2);
    }

    public ForumMyForumListBindingImpl( @Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // The count 3 is two mapped ids plus the root; it must rise with any added id.
        this(bindingComponent, root, mapBindings( bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ForumMyForumListBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[ 1]
                , (FrameLayout) bindings[ 2]
        );

        rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Forces a first binding pass so the flags are cleared once setup finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this prevents this write from interleaving with the snapshot-and-clear in
        // executeBindings.
        synchronized(this)
        {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this)
                {
                    if(mDirtyFlags!=0L)
                        return true;
                }
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this)
        {
            // Reads and resets the flags in one locked step; hasPendingBindings then reports false
            // until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }





}


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so there is no observed change that could require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
