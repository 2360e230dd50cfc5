/*
 * Declares typed references to the views of the fragment_study_room layout and the static inflate
 * and bind entry points that produce them. Every entry point passes R.layout.fragment_study_room
 * to DataBindingUtil or ViewDataBinding, which picks the concrete class and calls the protected
 * constructor with the views it looked up. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). mHotLayout is the binding of an included layout rather
 * than a view and is registered as contained during construction; the other fields are views, each
 * final and set once.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydadex.library.view.MyGridView;
import com.cydadex.library.view.MyListView;
import com.ixmelio.information.R;

public abstract class FragmentStudyRoomBinding extends ViewDataBinding {
    @NonNull
    public final TextView imageActivityMore;
    @NonNull
    public final TextView imageCourseMore;
    @NonNull
    public final TextView imageTestMore;
    @NonNull
    public final RelativeLayout layoutTitleView;
    @NonNull
    public final FrameLayout linearXingDe;
    @NonNull
    public final MyListView mActivityListView;
    @NonNull
    public final MyGridView mCourseListView;
    /**
     * Binding for the included fg_study_hot layout, not a view; that layout's views are reached
     * through this object.
     */
    @NonNull
    public final FgStudyHotBinding mHotLayout;
    @NonNull
    public final SwipeRefreshLayout mSwipeRefreshLayout;
    @NonNull
    public final MyListView mTestListView;
    /**
     * Placeholder whose height and visibility FragmentStudyRoomBindingImpl sets from the status
     * bar height on a full rebind.
     */
    @NonNull
    public final View statusView;
    @NonNull
    public final TextView textCourseCenter;
    @NonNull
    public final TextView textDaTi;
    @NonNull
    public final TextView textMoXiangShuYuan;
    @NonNull
    public final TextView textSanHui;
    @NonNull
    public final TextView textStudy;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textZhiSiJingDa;
    @NonNull
    public final ImageView themeMenuBg;
    /**
     * 不要直接使用这个构造函数，而是使用
     * {@code inflate(...)} 或
     * {@code bind(...)}
     * @param bindingComponent The bindings.
     * @param root 根视图.
     * @param localFieldCount 字段数。
     */
    protected FragmentStudyRoomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView imageActivityMore
        , TextView imageCourseMore
        , TextView imageTestMore
        , RelativeLayout layoutTitleView
        , FrameLayout linearXingDe
        , MyListView mActivityListView
        , MyGridView mCourseListView
        , FgStudyHotBinding mHotLayout
        , SwipeRefreshLayout mSwipeRefreshLayout
        , MyListView mTestListView
        , View statusView
        , TextView textCourseCenter
        , TextView textDaTi
        , TextView textMoXiangShuYuan
        , TextView textSanHui
        , TextView textStudy
        , TextView textTitle
        , TextView textZhiSiJingDa
        , ImageView themeMenuBg
        ) {
        // localFieldCount sizes the parent's observed-field table; FragmentStudyRoomBindingImpl
        // passes 1, which is used for mHotLayout.
        super(bindingComponent, root, localFieldCount);
        this.imageActivityMore = imageActivityMore;
        this.imageCourseMore = imageCourseMore;
        this.imageTestMore = imageTestMore;
        this.layoutTitleView = layoutTitleView;
        this.linearXingDe = linearXingDe;
        this.mActivityListView = mActivityListView;
        this.mCourseListView = mCourseListView;
        this.mHotLayout = mHotLayout;
        // Marks mHotLayout as contained in this binding, so its rebind requests are routed through
        // this one; it reads the field, so it must follow the assignment above.
        setContainedBinding(this.mHotLayout);
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.mTestListView = mTestListView;
        this.statusView = statusView;
        this.textCourseCenter = textCourseCenter;
        this.textDaTi = textDaTi;
        this.textMoXiangShuYuan = textMoXiangShuYuan;
        this.textSanHui = textSanHui;
        this.textStudy = textStudy;
        this.textTitle = textTitle;
        this.textZhiSiJingDa = textZhiSiJingDa;
        this.themeMenuBg = themeMenuBg;
    }
    @NonNull
    public static FragmentStudyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStudyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects the binding class; a true attachToRoot also adds the inflated view
        // to root.
        return DataBindingUtil.<FragmentStudyRoomBinding>inflate(inflater, R.layout.fragment_study_room, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStudyRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStudyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the caller must add the returned binding's root view to a
        // container itself.
        return DataBindingUtil.<FragmentStudyRoomBinding>inflate(inflater, R.layout.fragment_study_room, null, false, bindingComponent);
    }
    public static FragmentStudyRoomBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStudyRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding class for the layout id and builds it over the existing view, then
        // casts the result to this type.
        return (FragmentStudyRoomBinding)bind(bindingComponent, view, R.layout.fragment_study_room);
    }
}
