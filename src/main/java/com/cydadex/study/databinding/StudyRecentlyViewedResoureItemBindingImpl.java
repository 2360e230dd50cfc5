/*
 * Binds a row layout whose LinearLayout root holds a type text, a name text, a progress bar and a
 * progress text, each found by id and put into a fixed slot. It has no variables and observes no
 * fields, so setVariable accepts every id and executeBindings only clears the dirty flag, and the
 * views keep whatever is set on them directly.
 */
package com.cydadex.study.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.cydadex.study.R;

@SuppressWarnings("unchecked")
public class StudyRecentlyViewedResoureItemBindingImpl extends StudyRecentlyViewedResoureItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the four children take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textResoureType, 1);
        sViewsWithIds.put(R.id.textResoureName, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.textProgress, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StudyRecentlyViewedResoureItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StudyRecentlyViewedResoureItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count, which matches the empty switch in onFieldChange; the
        // casts pass slots 3, 4, 2 and 1 to the superclass in the order its constructor takes
        // them.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so an invalidateAll that runs during this
        // pass is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
