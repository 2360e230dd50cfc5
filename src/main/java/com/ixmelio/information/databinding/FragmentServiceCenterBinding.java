/*
 * Exposes the eighteen views of the fragment_service_center layout as final, non-null fields for
 * code that fills in profile, points, notice and grid content. Callers get an instance from the
 * inflate or bind factories; those without a DataBindingComponent use DataBindingUtil's default
 * one. The library then constructs the concrete subclass registered for this layout id. That
 * subclass passes every view into the protected constructor in one fixed order, which matches the
 * field order.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cydadex.library.view.MyGridView;
import com.cydadex.library.view.RoundImageView;
import com.ixmelio.information.R;

public abstract class FragmentServiceCenterBinding extends ViewDataBinding {

    /**
     * Declared with the library's RoundImageView type, so RoundImageView methods can be called
     * without a cast.
     */
    @NonNull
    public final RoundImageView imageHead;
    @NonNull
    public final ImageView imageNoticeIcon;
    /**
     * Declared as a FrameLayout despite its name, so code must not cast it to LinearLayout or use
     * LinearLayout-only parameters on it.
     */
    @NonNull
    public final FrameLayout linearActionBar2;
    @NonNull
    public final LinearLayout linearIntegral;
    /**
     * Declared as a RelativeLayout, so layout parameters added to its children need to be the
     * RelativeLayout kind.
     */
    @NonNull
    public final RelativeLayout linearNotice;
    @NonNull
    public final LinearLayout linearUserInfo;
    @NonNull
    public final LinearLayout linearUserLoginInfo;
    /**
     * Uses the library's MyGridView type; adapters and item handling are attached by the code that
     * owns this binding.
     */
    @NonNull
    public final MyGridView mGridView;
    @NonNull
    public final TextView textLogin;
    @NonNull
    public final TextView textMonthIntegral;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textNoticeTitle;
    @NonNull
    public final TextView textOrganization;
    @NonNull
    public final TextView textRanking;
    @NonNull
    public final TextView textTotalIntegral;
    @NonNull
    public final ImageView themeShuNianXiangYun;
    /**
     * Typed as a ViewFlipper, so its children can be switched through the ViewFlipper and
     * ViewAnimator methods.
     */
    @NonNull
    public final ViewFlipper vf;
    /**
     * Typed as a plain View, so only generic View calls such as setVisibility apply without a
     * cast.
     */
    @NonNull
    public final View viewUnreadMessage;

    /**
     * Eighteen views arrive in field order. Several share a type (seven TextView, three
     * LinearLayout, two ImageView), so a misplaced argument would compile and bind the wrong view
     * for the binding's whole lifetime.
     */
    protected FragmentServiceCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RoundImageView imageHead
        , ImageView imageNoticeIcon
        , FrameLayout linearActionBar2
        , LinearLayout linearIntegral
        , RelativeLayout linearNotice
        , LinearLayout linearUserInfo
        , LinearLayout linearUserLoginInfo
        , MyGridView mGridView
        , TextView textLogin
        , TextView textMonthIntegral
        , TextView textName
        , TextView textNoticeTitle
        , TextView textOrganization
        , TextView textRanking
        , TextView textTotalIntegral
        , ImageView themeShuNianXiangYun
        , ViewFlipper vf
        , View viewUnreadMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageHead = imageHead;
        this.imageNoticeIcon = imageNoticeIcon;
        this.linearActionBar2 = linearActionBar2;
        this.linearIntegral = linearIntegral;
        this.linearNotice = linearNotice;
        this.linearUserInfo = linearUserInfo;
        this.linearUserLoginInfo = linearUserLoginInfo;
        this.mGridView = mGridView;
        this.textLogin = textLogin;
        this.textMonthIntegral = textMonthIntegral;
        this.textName = textName;
        this.textNoticeTitle = textNoticeTitle;
        this.textOrganization = textOrganization;
        this.textRanking = textRanking;
        this.textTotalIntegral = textTotalIntegral;
        this.themeShuNianXiangYun = themeShuNianXiangYun;
        this.vf = vf;
        this.viewUnreadMessage = viewUnreadMessage;
    }

    @NonNull
    public static FragmentServiceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters to the outer view, and also becomes its parent when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServiceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentServiceCenterBinding)DataBindingUtil.<FragmentServiceCenterBinding>inflate(inflater, R.layout.fragment_service_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServiceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the outer view is returned unattached and has
        // no parent-based layout parameters.
        return (FragmentServiceCenterBinding)DataBindingUtil.<FragmentServiceCenterBinding>inflate(inflater, R.layout.fragment_service_center, null, false, bindingComponent);
    }
    public static FragmentServiceCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentServiceCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works only on the outer view of a fragment_service_center inflation; the layout id
        // selects which binding class the library creates.
        return (FragmentServiceCenterBinding)bind(bindingComponent, view, R.layout.fragment_service_center);
    }
}
