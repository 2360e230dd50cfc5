/*
 * Gives typed access to the views of the fragment_da_tong_two layout, either by inflating that
 * layout or by wrapping a view tree that was already inflated from it. Each entry point without a
 * DataBindingComponent argument passes DataBindingUtil's default component to its twin. The twin
 * asks DataBindingUtil or ViewDataBinding.bind for the concrete subclass, and that subclass fills
 * the final view fields in its constructor. Because the fields are set once and never reassigned,
 * callers can keep them for as long as they keep the binding.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.library.view.NoScrollViewPager;
import com.ixmelio.information.R;

public abstract class FragmentDaTongTwoBinding extends ViewDataBinding {

    @NonNull
    public final TextView editSearch;
    @NonNull
    public final ImageView imageNewsListThemeBg;
    @NonNull
    public final ImageView imageScan;
    @NonNull
    public final LinearLayout linearTitleLayout;
    @NonNull
    public final NoScrollViewPager mViewPager;
    @NonNull
    public final View statusView;
    @NonNull
    public final TextView textWeather;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass watches. Each view argument must be the layout's view with the matching id, because
     * a final field cannot be corrected after construction.
     */
    protected FragmentDaTongTwoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView editSearch
        , ImageView imageNewsListThemeBg
        , ImageView imageScan
        , LinearLayout linearTitleLayout
        , NoScrollViewPager mViewPager
        , View statusView
        , TextView textWeather
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.imageNewsListThemeBg = imageNewsListThemeBg;
        this.imageScan = imageScan;
        this.linearTitleLayout = linearTitleLayout;
        this.mViewPager = mViewPager;
        this.statusView = statusView;
        this.textWeather = textWeather;
    }

    @NonNull
    public static FragmentDaTongTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given, it supplies layout parameters to the layout's outer view. Pass the
        // real parent for that reason, even if attachToRoot is false and the caller adds the view
        // later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDaTongTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentDaTongTwoBinding)DataBindingUtil.<FragmentDaTongTwoBinding>inflate(inflater, R.layout.fragment_da_tong_two, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDaTongTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDaTongTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the outer view gets no layout parameters from a container, so the caller
        // has to attach and size it.
        return (FragmentDaTongTwoBinding)DataBindingUtil.<FragmentDaTongTwoBinding>inflate(inflater, R.layout.fragment_da_tong_two, null, false, bindingComponent);
    }
    public static FragmentDaTongTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDaTongTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view has to be the outer view of a fragment_da_tong_two inflation; the layout id
        // tells the library which binding class to build.
        return (FragmentDaTongTwoBinding)bind(bindingComponent, view, R.layout.fragment_da_tong_two);
    }
}
