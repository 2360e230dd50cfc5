/*
 * Gives typed access to the eleven identified views of the activity_password_change layout: a back
 * image, three password input fields, three type text views, a card view, two message text views
 * and an OK button. Instances come from the inflate overloads, which create the layout, or from
 * bind, which wraps a view already inflated from it. The overloads without a component forward
 * DataBindingUtil's default one. The abstract class holds only the view references, set once by
 * the constructor, and leaves dirty tracking and rebinding to its subclass.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmelio.information.R;

public abstract class ActivityPasswordChangeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOk;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final CardView msg1;
    @NonNull
    public final TextView msg2;
    @NonNull
    public final TextInputEditText newPass1;
    @NonNull
    public final TextInputEditText newPass2;
    @NonNull
    public final TextInputEditText oldPass;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvType1;
    @NonNull
    public final TextView tvType2;
    @NonNull
    public final TextView tvType3;
    /**
     * Arguments arrive in field-name order, not in the order of the subclass's slot table, so a
     * subclass must pass each view in the matching position. For example, oldPass is the seventh
     * view argument, though its id maps to slot 2 in ActivityPasswordChangeBindingImpl.
     */
    protected ActivityPasswordChangeBinding(DataBindingComponent _bindingComponent,
                                            View _root,
                                            int _localFieldCount,
                                            Button btnOk,
                                            ImageView imageBack,
                                            CardView msg1,
                                            TextView msg2,
                                            TextInputEditText newPass1,
                                            TextInputEditText newPass2,
                                            TextInputEditText oldPass,
                                            TextView tvMsg,
                                            TextView tvType1,
                                            TextView tvType2,
                                            TextView tvType3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.imageBack = imageBack;
        this.msg1 = msg1;
        this.msg2 = msg2;
        this.newPass1 = newPass1;
        this.newPass2 = newPass2;
        this.oldPass = oldPass;
        this.tvMsg = tvMsg;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
        this.tvType3 = tvType3;
    }
    @NonNull
    public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout params for the returned root view.
        return (ActivityPasswordChangeBinding)DataBindingUtil.<ActivityPasswordChangeBinding>inflate(inflater, R.layout.activity_password_change, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent, so the root view is returned unattached and without container
        // layout params.
        return (ActivityPasswordChangeBinding)DataBindingUtil.<ActivityPasswordChangeBinding>inflate(inflater, R.layout.activity_password_change, null, false, component);
    }
    public static ActivityPasswordChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Returns the binding for an existing view instead of inflating a new one. The cast assumes
     * the view came from activity_password_change.
     */
    public static ActivityPasswordChangeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityPasswordChangeBinding)bind(component, view, R.layout.activity_password_change);
    }
}
