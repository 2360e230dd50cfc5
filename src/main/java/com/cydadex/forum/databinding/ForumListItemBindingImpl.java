/*
 * Concrete binding for forum_list_item that resolves its ten views once and tracks dirty flags,
 * with no bound variables or expressions. mapBindings fills an eleven-slot array: slot 0 is the
 * root and slots 1 to 10 hold views as sViewsWithIds assigns them. The private constructor casts
 * those slots and hands them to the parent, keeps the root as rootLayout and calls invalidateAll.
 * mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings, each of which
 * locks on this.
 */
package com.cydadex.forum.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.forum.R;
import com.cydadex.library.view.MyGridView;
import com.cydadex.library.view.RoundImageView;

public class ForumListItemBindingImpl extends ForumListItemBinding {


    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for mapBindings; slot 0 is the root, so the ten ids occupy 1 through 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Begins with all bits set, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1L;

    static
    {
        // Views:
        sViewsWithIds.put( R.id.mCheckBox, 1);
        sViewsWithIds.put( R.id.linearItem, 2);
        sViewsWithIds.put( R.id.imageAvatar, 3);
        sViewsWithIds.put( R.id.textName, 4);
        sViewsWithIds.put( R.id.textTime, 5);
        sViewsWithIds.put( R.id.textOrganizationName, 6);
        sViewsWithIds.put( R.id.textContent, 7);
        sViewsWithIds.put( R.id.mImageGridView, 8);
        sViewsWithIds.put( R.id.textPrise, 9);
        sViewsWithIds.put( R.id.textComment, 10);
    }

    public ForumListItemBindingImpl( @Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // The count 11 equals ten mapped ids plus the root slot; it must grow with any id added to
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings( bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ForumListItemBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the parent's parameter order, so the slots appear out of sequence.
        // For example, textComment maps to slot 10 in sViewsWithIds and is passed as the fifth
        // argument, while textTime at slot 5 comes last. Changing a slot number means changing the
        // matching index here.
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[ 3]
                , (LinearLayout) bindings[ 2]
                , (CheckBox) bindings[ 1]
                , (MyGridView) bindings[ 8]
                , (TextView) bindings[ 10]
                , (TextView) bindings[ 7]
                , (TextView) bindings[ 4]
                , (TextView) bindings[ 6]
                , (TextView) bindings[ 9]
                , (TextView) bindings[ 5]
        );

        rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Triggers the first binding pass, which clears the flags set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All access to mDirtyFlags locks on this, so invalidation cannot interleave with the
        // snapshot-and-clear below.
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
            // Reads and resets the flags in one locked step; hasPendingBindings then returns false
            // until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }





}


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0 there is nothing observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
