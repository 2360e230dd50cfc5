/*
 * Supplies the concrete views for FragmentDaTongTwoBinding and keeps one piece of layout state in
 * step: the height and visibility of the status bar spacer. The constructor collects the layout's
 * views into an indexed array, hands them to the parent, marks the binding dirty and requests a
 * rebind. The library then runs executeBindings, which takes the dirty bits under the object lock
 * and applies the spacer settings. No variables or observable fields exist, so nothing marks the
 * binding dirty again unless invalidateAll is called.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cydadex.library.utils.AndroidUtil;
import com.cydadex.library.utils.StatusBarUtils;
import com.ixmelio.information.R;

public class FragmentDaTongTwoBindingImpl extends FragmentDaTongTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the outer
        // FrameLayout. Slot 1 is the spacer, which has no id entry here and is found through its
        // binding tag, so 8 slots are needed in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearTitleLayout, 2);
        sViewsWithIds.put(R.id.textWeather, 3);
        sViewsWithIds.put(R.id.editSearch, 4);
        sViewsWithIds.put(R.id.imageScan, 5);
        sViewsWithIds.put(R.id.imageNewsListThemeBg, 6);
        sViewsWithIds.put(R.id.mViewPager, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentDaTongTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDaTongTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.cydadex.library.view.NoScrollViewPager) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The binding tags are cleared once mapping has found the views, which leaves the views'
        // tags free for other use.
        this.mboundView0.setTag(null);
        this.statusView.setTag(null);
        // Stores this binding on the root view, so a later lookup of the root's binding returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 drives executeBindings, so resetting to 0x1 makes the next pass
                // reapply the spacer height and visibility.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. An invalidateAll that arrives during
            // the pass then sets fresh bits and requests another rebind, instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: before Lollipop the copied value 0x1 becomes 0x3; from Lollipop on it becomes
        // 0x5.
        if((dirtyFlags & 0x1L) != 0) {
            if(AndroidUtil.isLolliPopOrLater()) {
                    dirtyFlags |= 0x4L;
            }
            else {
                    dirtyFlags |= 0x2L;
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // the status bar spacer is only shown from Lollipop on
            StatusBarUtils.setLayoutHeight(this.statusView, StatusBarUtils.getStatusBarHeight());
            this.statusView.setVisibility(AndroidUtil.isLolliPopOrLater() ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
