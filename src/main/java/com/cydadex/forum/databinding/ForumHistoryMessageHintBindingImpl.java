/*
 * Concrete binding for forum_history_message_hint that looks up the layout's views once and tracks
 * dirty flags, with no variables or expressions to bind. The public constructor has mapBindings
 * fill a two-slot array: slot 0 is the root and slot 1 is the layoutBody view, placed there by
 * sViewsWithIds. The private constructor passes slot 1 to the parent, keeps slot 0 as rootLayout
 * and marks everything dirty. invalidateAll sets mDirtyFlags, hasPendingBindings reads it and
 * executeBindings clears it, each under a lock on this.
 */
package com.cydadex.forum.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cydadex.forum.R;

public class ForumHistoryMessageHintBindingImpl extends ForumHistoryMessageHintBinding {


    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set, so the binding already counts as pending before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static
    {
        // Views:
        sViewsWithIds.put( R.id.layoutBody, 1);
    }

    public ForumHistoryMessageHintBindingImpl( @Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings( bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ForumHistoryMessageHintBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[ 1]
        );

        rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Marks the binding dirty and requests a rebind, so a first executeBindings pass runs and
        // resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks on this, so a new invalidation cannot
        // interleave with the snapshot-and-clear in executeBindings.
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
            // Takes the flags and resets them in one locked step; after this hasPendingBindings
            // returns false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }





}


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0 and nothing is observed, so no change can require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value without storing either.
        boolean variableSet = true;
        return variableSet;
    }
}
