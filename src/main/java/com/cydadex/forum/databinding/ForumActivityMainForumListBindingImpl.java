/*
 * Fills the forum list binding's view fields and tracks whether a rebind is pending. The public
 * constructor lets mapBindings walk the root and collect views into a four-slot array. That is one
 * slot per view listed in sViewsWithIds plus slot 0 for the root. The private constructor then
 * casts each slot into its field. No variables or observable fields are bound, so a rebind only
 * clears the dirty flag.
 */
package com.cydadex.forum.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.forum.R;

public class ForumActivityMainForumListBindingImpl extends ForumActivityMainForumListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.editSearch, 1);
        sViewsWithIds.put(R.id.imageAdd, 2);
        sViewsWithIds.put(R.id.layoutFragmentContent, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ForumActivityMainForumListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ForumActivityMainForumListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[3]
        );
        rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root view. Its plain tag is cleared, and setRootTag then attaches this
        // binding to the root so the binding can be found from the view later.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock guards mDirtyFlags. Marking it dirty here and clearing it in
        // executeBindings therefore cannot interleave, and requestRebind asks for a later
        // executeBindings run.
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
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no observed field changed anything, because this
        // binding observes none (localFieldCount is 0).
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
