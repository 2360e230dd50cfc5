/*
 * Holds typed references to the fragment_party_studio layout, including its title row, tab strip,
 * pager and status bar spacer. The static inflate overloads create the tree from the layout
 * resource, and bind wraps a tree inflated elsewhere. Overloads without a component fall back to
 * DataBindingUtil's default. Either path returns the concrete subclass, which fills these fields
 * through the protected constructor exactly once.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmelio.information.R;

/**
 * Callers normally link mTabLayout to mViewPager themselves. This class only holds the references
 * and wires no behaviour between them.
 */
public abstract class FragmentPartyStudioBinding extends ViewDataBinding {

    @NonNull
    public final TextView editSearch;
    @NonNull
    public final ImageView imageNewsListThemeBg;
    @NonNull
    public final ImageView imageNewsTabThemeBg;
    @NonNull
    public final ImageView imageScan;
    @NonNull
    public final LinearLayout linearTitleLayout;
    @NonNull
    public final TabLayout mTabLayout;
    @NonNull
    public final ViewPager mViewPager;
    @NonNull
    public final View statusView;
    @NonNull
    public final TextView textWeather;

    /**
     * Parameter order is fixed and has to match the subclass's argument list; two ImageView and
     * two TextView parameters sit side by side, so a swapped argument would still compile.
     */
    protected FragmentPartyStudioBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView editSearch
        , ImageView imageNewsListThemeBg
        , ImageView imageNewsTabThemeBg
        , ImageView imageScan
        , LinearLayout linearTitleLayout
        , TabLayout mTabLayout
        , ViewPager mViewPager
        , View statusView
        , TextView textWeather
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.imageNewsListThemeBg = imageNewsListThemeBg;
        this.imageNewsTabThemeBg = imageNewsTabThemeBg;
        this.imageScan = imageScan;
        this.linearTitleLayout = linearTitleLayout;
        this.mTabLayout = mTabLayout;
        this.mViewPager = mViewPager;
        this.statusView = statusView;
        this.textWeather = textWeather;
    }

    @NonNull
    public static FragmentPartyStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defers to the four-argument form. If attachToRoot is true, the value returned is still
        // this binding and not the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPartyStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPartyStudioBinding)DataBindingUtil.<FragmentPartyStudioBinding>inflate(inflater, R.layout.fragment_party_studio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPartyStudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPartyStudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The outer view has no parent here, so layout parameters declared on it have no container
        // to apply to until the caller adds it.
        return (FragmentPartyStudioBinding)DataBindingUtil.<FragmentPartyStudioBinding>inflate(inflater, R.layout.fragment_party_studio, null, false, bindingComponent);
    }
    public static FragmentPartyStudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPartyStudioBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the outer view of a fragment_party_studio inflation, otherwise the
        // library cannot match it to this binding class.
        return (FragmentPartyStudioBinding)bind(bindingComponent, view, R.layout.fragment_party_studio);
    }
}
