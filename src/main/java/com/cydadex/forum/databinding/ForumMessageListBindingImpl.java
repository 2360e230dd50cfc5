/*
 * Concrete binding for forum_message_list that looks up its five views once and tracks dirty
 * flags, with no bound variables or expressions. mapBindings fills a six-slot array: slot 0 is the
 * root, then imageAvatar, textName, textMessageContent, textTime and textReplyContent at slots 1
 * to 5. The private constructor casts these slots to their types for the parent, keeps the root as
 * rootLayout and calls invalidateAll. mDirtyFlags is written by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, always under a lock on this.
 */
package com.cydadex.forum.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.forum.R;
import com.cydadex.library.view.RoundImageView;

public class ForumMessageListBindingImpl extends ForumMessageListBinding {


    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; the root owns slot 0, so ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits set at start, so hasPendingBindings is true before any binding pass.
     */
    private long mDirtyFlags = -1L;

    static
    {
        // Views:
        sViewsWithIds.put( R.id.imageAvatar, 1);
        sViewsWithIds.put( R.id.textName, 2);
        sViewsWithIds.put( R.id.textMessageContent, 3);
        sViewsWithIds.put( R.id.textTime, 4);
        sViewsWithIds.put( R.id.textReplyContent, 5);
    }

    public ForumMessageListBindingImpl( @Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // 6 is five mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings( bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ForumMessageListBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, so slots jump around: textMessageContent sits in
        // slot 3 but is the second argument, and textName in slot 2 is the third. Changing
        // sViewsWithIds requires updating these indices.
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[ 1]
                , (TextView) bindings[ 3]
                , (TextView) bindings[ 2]
                , (TextView) bindings[ 5]
                , (TextView) bindings[ 4]
        );

        rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Requests the first binding pass so the flags get reset after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps this write from racing the snapshot-and-clear in executeBindings.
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
            // Snapshot and reset under one lock; hasPendingBindings returns false afterwards until
            // invalidateAll runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }





}


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, as the parent was given a field count of 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id by returning true, storing no value.
        boolean variableSet = true;
        return variableSet;
    }
}
