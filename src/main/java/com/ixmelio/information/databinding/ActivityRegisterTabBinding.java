/*
 * Gives typed access to the twenty-four identified views of the activity_register_tab layout: a
 * button, six edit texts, eight linear layouts, a TabLayout and eight text views. Instances come
 * from the inflate overloads, which create that layout, or from bind, which wraps a view already
 * inflated from it. The overloads that take no DataBindingComponent forward DataBindingUtil's
 * default component, so all six factory methods end in DataBindingUtil with
 * R.layout.activity_register_tab. The constructor sets each field once, and the class adds no
 * other state, leaving dirty tracking and rebinding to a concrete subclass.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmelio.information.R;

public abstract class ActivityRegisterTabBinding extends ViewDataBinding {
    /**
     * The view fields are public, final and marked non-null, so callers read views directly rather
     * than looking them up, and they cannot be reassigned after construction.
     */
    @NonNull
    public final Button btnRigister;
    @NonNull
    public final EditText editIdentityNum;
    @NonNull
    public final EditText editInOccasionPassword;
    @NonNull
    public final EditText editName;
    @NonNull
    public final EditText editNativePlace;
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final EditText editPhone;
    @NonNull
    public final LinearLayout linearAdministeriveRank;
    @NonNull
    public final LinearLayout linearBirthday;
    @NonNull
    public final LinearLayout linearIdentityType;
    @NonNull
    public final LinearLayout linearNation;
    @NonNull
    public final LinearLayout linearNativePlace;
    @NonNull
    public final LinearLayout linearPartyTime;
    @NonNull
    public final LinearLayout linearPost;
    @NonNull
    public final LinearLayout linearUnit;
    @NonNull
    public final TabLayout mTabLayout;
    @NonNull
    public final TextView textAdministerativeRank;
    @NonNull
    public final TextView textBirthday;
    @NonNull
    public final TextView textIdentityType;
    @NonNull
    public final TextView textLogin;
    @NonNull
    public final TextView textNation;
    @NonNull
    public final TextView textPartyTime;
    @NonNull
    public final TextView textPost;
    @NonNull
    public final TextView textUnit;
    /**
     * Twenty-four views follow the three ViewDataBinding arguments in alphabetical field order, so
     * a subclass must pass them in exactly this order. Swapping two views of the same type, such
     * as two EditText arguments, would still compile but put each view in the wrong field.
     */
    protected ActivityRegisterTabBinding(DataBindingComponent _bindingComponent,
                                         View _root,
                                         int _localFieldCount,
                                         Button btnRigister,
                                         EditText editIdentityNum,
                                         EditText editInOccasionPassword,
                                         EditText editName,
                                         EditText editNativePlace,
                                         EditText editPassword,
                                         EditText editPhone,
                                         LinearLayout linearAdministeriveRank,
                                         LinearLayout linearBirthday,
                                         LinearLayout linearIdentityType,
                                         LinearLayout linearNation,
                                         LinearLayout linearNativePlace,
                                         LinearLayout linearPartyTime,
                                         LinearLayout linearPost,
                                         LinearLayout linearUnit,
                                         TabLayout mTabLayout,
                                         TextView textAdministerativeRank,
                                         TextView textBirthday,
                                         TextView textIdentityType,
                                         TextView textLogin,
                                         TextView textNation,
                                         TextView textPartyTime,
                                         TextView textPost,
                                         TextView textUnit
    ) {
        // The base constructor records the component, root and local field count before any view
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRigister = btnRigister;
        this.editIdentityNum = editIdentityNum;
        this.editInOccasionPassword = editInOccasionPassword;
        this.editName = editName;
        this.editNativePlace = editNativePlace;
        this.editPassword = editPassword;
        this.editPhone = editPhone;
        this.linearAdministeriveRank = linearAdministeriveRank;
        this.linearBirthday = linearBirthday;
        this.linearIdentityType = linearIdentityType;
        this.linearNation = linearNation;
        this.linearNativePlace = linearNativePlace;
        this.linearPartyTime = linearPartyTime;
        this.linearPost = linearPost;
        this.linearUnit = linearUnit;
        this.mTabLayout = mTabLayout;
        this.textAdministerativeRank = textAdministerativeRank;
        this.textBirthday = textBirthday;
        this.textIdentityType = textIdentityType;
        this.textLogin = textLogin;
        this.textNation = textNation;
        this.textPartyTime = textPartyTime;
        this.textPost = textPost;
        this.textUnit = textUnit;
    }
    @NonNull
    public static ActivityRegisterTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The inflate overloads with a parent meet here. attachToRoot true adds the inflated tree to
     * root, while false only borrows root's layout params for the returned root view.
     */
    @NonNull
    public static ActivityRegisterTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityRegisterTabBinding)DataBindingUtil.<ActivityRegisterTabBinding>inflate(inflater, R.layout.activity_register_tab, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRegisterTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root gets no layout params from a container until the caller
     * adds it somewhere.
     */
    @NonNull
    public static ActivityRegisterTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivityRegisterTabBinding)DataBindingUtil.<ActivityRegisterTabBinding>inflate(inflater, R.layout.activity_register_tab, null, false, component);
    }
    /**
     * Uses the default component and defers to the two-argument bind.
     */
    public static ActivityRegisterTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts what ViewDataBinding's bind returns, which assumes the view was inflated from
     * activity_register_tab.
     */
    public static ActivityRegisterTabBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityRegisterTabBinding)bind(component, view, R.layout.activity_register_tab);
    }
}
