/*
 * Wires the search binding's four view fields from the inflated tree and keeps a one-bit
 * pending-rebind flag. mapBindings fills a five-slot array: slot 0 is the root LinearLayout and
 * slots 1 to 4 come from sViewsWithIds. The private constructor casts the slots into the fields,
 * tags the root, and requests a first rebind. That rebind binds nothing and only clears the flag.
 */
package com.cydadex.forum.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.forum.R;

public class ForumActivitySearchBindingImpl extends ForumActivitySearchBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow this table, not the constructor's parameter order. editSearch is the
     * first view argument but sits in slot 2, so the casts below read slots 2, 1, 4 and then 3.
     * Both places must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutCancel, 1);
        sViewsWithIds.put(R.id.editSearch, 2);
        sViewsWithIds.put(R.id.layoutSearch, 3);
        sViewsWithIds.put(R.id.layoutFragmentContent, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 has every bit set, so a freshly made binding counts as having pending bindings.
     */
    private long mDirtyFlags = -1L;

    public ForumActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 is the four views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ForumActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (TextView) bindings[1]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[3]
        );
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's own tag, then setRootTag stores this binding on the root so it can be
        // looked up from the view later.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock, so hasPendingBindings and executeBindings
        // always see a whole value.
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
            // Bindings are done once the flag is 0; there are no expressions to evaluate.
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since no observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without keeping the value.
        return true;
    }
}
