/*
 * Concrete binding for forum_image_list that locates its views once and tracks dirty flags, with
 * no bound variables or expressions. mapBindings fills a four-slot array using sViewsWithIds: slot
 * 0 is the root, then layoutBody, imagePic and line1 at slots 1 to 3. The private constructor
 * casts each slot to its view type and passes them to the parent, keeps the root as rootLayout and
 * calls invalidateAll. mDirtyFlags is set by invalidateAll, tested by hasPendingBindings and
 * cleared by executeBindings, all under a lock on this.
 */
package com.cydadex.forum.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydadex.forum.R;

public class ForumImageListBindingImpl extends ForumImageListBinding {


    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits set initially, so hasPendingBindings is true from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    static
    {
        // Views:
        sViewsWithIds.put( R.id.layoutBody, 1);
        sViewsWithIds.put( R.id.imagePic, 2);
        sViewsWithIds.put( R.id.line1, 3);
    }

    public ForumImageListBindingImpl( @Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // The count 4 is three mapped ids plus the root; adding a view id here means raising this
        // count too.
        this(bindingComponent, root, mapBindings( bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ForumImageListBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: imagePic is slot 2 but the
        // first argument, layoutBody slot 1 the second.
        super(bindingComponent, root, 0
                , (ImageView) bindings[ 2]
                , (LinearLayout) bindings[ 1]
                , (View) bindings[ 3]
        );

        rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Forces a first binding pass so the flags are reset after setup.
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
            // Snapshot and reset happen together under the lock; afterwards hasPendingBindings
            // reports false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }





}


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the parent received a field count of 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }
}
