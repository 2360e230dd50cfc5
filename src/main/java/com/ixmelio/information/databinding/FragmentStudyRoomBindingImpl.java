/*
 * Binds the views of fragment_study_room, including the nested fg_study_hot layout, and sizes the
 * status bar placeholder. The public constructor maps 21 slots through the include and id tables.
 * The private constructor passes them to FragmentStudyRoomBinding in its parameter order, keeps
 * the two untyped LinearLayouts itself and calls invalidateAll. mDirtyFlags, guarded by the
 * object's lock, holds 0x2 for a full invalidation and 0x1 for a change reported by mHotLayout.
 * executeBindings consumes the flags, sizes the status view only on a full invalidation, and then
 * always lets mHotLayout run its own pending bindings.
 */
package com.ixmelio.information.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cydadex.library.utils.AndroidUtil;
import com.cydadex.library.utils.StatusBarUtils;
import com.ixmelio.information.R;

public class FragmentStudyRoomBindingImpl extends FragmentStudyRoomBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots in all. The include sits inside slot 2, a LinearLayout, and its nested binding
        // is placed in slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(2, 
            new String[] {"fg_study_hot"},
            new int[] {3},
            new int[] {R.layout.fg_study_hot});
        // Slots 0, 1 and 2 are not listed: 0 is the root, while 1 (statusView) and 2 are found by
        // their tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTitleView, 4);
        sViewsWithIds.put(R.id.textTitle, 5);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.textDaTi, 7);
        sViewsWithIds.put(R.id.textZhiSiJingDa, 8);
        sViewsWithIds.put(R.id.linearXingDe, 9);
        sViewsWithIds.put(R.id.textStudy, 10);
        sViewsWithIds.put(R.id.textSanHui, 11);
        sViewsWithIds.put(R.id.textCourseCenter, 12);
        sViewsWithIds.put(R.id.textMoXiangShuYuan, 13);
        sViewsWithIds.put(R.id.themeMenuBg, 14);
        sViewsWithIds.put(R.id.imageCourseMore, 15);
        sViewsWithIds.put(R.id.mCourseListView, 16);
        sViewsWithIds.put(R.id.imageTestMore, 17);
        sViewsWithIds.put(R.id.mTestListView, 18);
        sViewsWithIds.put(R.id.imageActivityMore, 19);
        sViewsWithIds.put(R.id.mActivityListView, 20);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container of the include; it is held here only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentStudyRoomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 here must match the size given to IncludedLayouts, or the slot indexes above
        // would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentStudyRoomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed field index 0 for mHotLayout. Arguments follow the superclass
        // parameter order, not slot order; for example, bindings[19] is imageActivityMore.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (com.cydadex.library.view.MyListView) bindings[20]
            , (com.cydadex.library.view.MyGridView) bindings[16]
            , (com.ixmelio.information.databinding.FgStudyHotBinding) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[6]
            , (com.cydadex.library.view.MyListView) bindings[18]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        // Clears the tag that identified the include's container to mapBindings.
        this.mboundView2.setTag(null);
        // Likewise clears the tag that identified the status view.
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is absorbed into the full rebind.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so both rebind on the next pass.
        mHotLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in mHotLayout also counts, so waiting on this binding covers both.
        if (mHotLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so mHotLayout observes the same lifecycle as this binding.
        mHotLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the only observed field; any other index returns false without
                // marking anything.
                return onChangeMHotLayout((com.ixmelio.information.databinding.FgStudyHotBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMHotLayout(com.ixmelio.information.databinding.FgStudyHotBinding MHotLayout, int fieldId) {
        // fieldId 0 reports a change to the whole included binding; only that sets 0x1 and returns
        // true so that a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            if (AndroidUtil.isLolliPopOrLater()) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        // Example: the constructor leaves the flags at 0x2, so the first pass sizes the status
        // view; a later change from mHotLayout yields 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            // the status bar placeholder is only shown from Lollipop on
            com.cydadex.library.utils.StatusBarUtils.setLayoutHeight(statusView, StatusBarUtils.getStatusBarHeight());
            statusView.setVisibility(AndroidUtil.isLolliPopOrLater() ? View.VISIBLE : View.GONE);
        }
        // Runs on every pass, whatever the flags, so mHotLayout applies its own pending changes
        // even when this binding had none.
        executeBindingsOn(mHotLayout);
    }
}
