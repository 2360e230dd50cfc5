/*
 * Concrete binding for chat_voice_item_left. mapBindings walks the tree once into a seven-slot
 * array: slot 0 is the RelativeLayout root and slots 1 to 6 come from sViewsWithIds. The private
 * constructor casts those slots into the superclass fields. A single dirty-flag word, read and
 * written under this object's lock, records whether a rebind is pending; invalidateAll sets it and
 * executeBindings clears it. setVariable stores nothing, and onFieldChange always returns false.
 */
package com.ixmelio.information.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixmelio.information.R;

public class ChatVoiceItemLeftBindingImpl extends ChatVoiceItemLeftBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; each number must match the index the private constructor casts, e.g.
     * R.id.imageVoice is slot 5 and becomes imageVoice.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textDateTime, 1);
        sViewsWithIds.put(R.id.headImage, 2);
        sViewsWithIds.put(R.id.textName, 3);
        sViewsWithIds.put(R.id.linearVoice, 4);
        sViewsWithIds.put(R.id.imageVoice, 5);
        sViewsWithIds.put(R.id.textLength, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ChatVoiceItemLeftBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are the root plus the six mapped ids; no included layouts exist, so sIncludes is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatVoiceItemLeftBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cydadex.library.view.RoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's plain tag, then setRootTag stores this binding on the root so it can be
        // looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind as soon as the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only defined flag, so setting it alone marks all bindings stale; the
                // rebind request happens outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a rebind request and the next executeBindings, which zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags for zero under the lock, so an invalidateAll racing with this pass
            // is not lost.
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
