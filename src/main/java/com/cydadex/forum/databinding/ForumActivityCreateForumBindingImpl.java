/*
 * Concrete binding for the post-composing layout. mapBindings fills a six-slot array in layout
 * order. The private constructor reorders those slots into the parent's alphabetical parameter
 * list, then tags the root and invalidates. The layout has no variables, so executeBindings only
 * clears mDirtyFlags.
 */
package com.cydadex.forum.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.forum.R;

public class ForumActivityCreateForumBindingImpl extends ForumActivityCreateForumBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow layout order: title 1, its counter 2, content 3, its counter 4, image grid
        // 5.
        sViewsWithIds.put(R.id.editTitle, 1);
        sViewsWithIds.put(R.id.textTitleNum, 2);
        sViewsWithIds.put(R.id.editContent, 3);
        sViewsWithIds.put(R.id.textContentNum, 4);
        sViewsWithIds.put(R.id.mImageGridView, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ForumActivityCreateForumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 = the root at slot 0 plus five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ForumActivityCreateForumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: editContent, the first parameter, is read from bindings[3], and editTitle, the
        // second, from bindings[1]; both are EditTexts, so swapping these indices would still
        // compile but give the title field the content box.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (EditText) bindings[1]
                , (GridView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        rootLayout = (LinearLayout) bindings[0];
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
