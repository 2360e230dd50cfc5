/*
 * Gives typed access to the two text views of the activity_qrcode_login layout, a confirm text and
 * a cancel text. Callers get an instance with inflate, which creates the layout, or with bind,
 * which wraps a view already inflated from it. Every overload ends in DataBindingUtil with
 * R.layout.activity_qrcode_login, using DataBindingUtil's default DataBindingComponent unless the
 * caller passes one.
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
import android.widget.TextView;

import com.ixmelio.information.R;

public abstract class ActivityQrcodeLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView textCancel;
    @NonNull
    public final TextView textConfirm;
    /**
     * Stores the two views a subclass has found. textCancel comes first here, though its id maps
     * to slot 2 in ActivityQrcodeLoginBindingImpl's table.
     */
    protected ActivityQrcodeLoginBinding(DataBindingComponent _bindingComponent,
                                         View _root,
                                         int _localFieldCount,
                                         TextView textCancel,
                                         TextView textConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textCancel = textCancel;
        this.textConfirm = textConfirm;
    }
    @NonNull
    public static ActivityQrcodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrcodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityQrcodeLoginBinding)DataBindingUtil.<ActivityQrcodeLoginBinding>inflate(inflater, R.layout.activity_qrcode_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityQrcodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrcodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The parent is null and attachToRoot is false, so the returned root view has no container
        // yet, and the caller must attach it.
        return (ActivityQrcodeLoginBinding)DataBindingUtil.<ActivityQrcodeLoginBinding>inflate(inflater, R.layout.activity_qrcode_login, null, false, component);
    }
    public static ActivityQrcodeLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQrcodeLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an existing view. The cast assumes it was inflated from activity_qrcode_login.
        return (ActivityQrcodeLoginBinding)bind(component, view, R.layout.activity_qrcode_login);
    }
}
