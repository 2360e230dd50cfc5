/*
 * Exposes the personal-information layout's button, circular avatar image, editable name and text
 * views as typed final fields, and creates bindings for activity_userinfo. Overloads without a
 * DataBindingComponent take DataBindingUtil's default one and delegate to the ones that accept it.
 * inflate goes through DataBindingUtil with the layout id, and bind wraps an already inflated view
 * and casts the result to this type. Only the constructor assigns the fields, using views a
 * subclass locates.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmelio.information.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Personal information: avatar, read-only details, editable name and dates.
 */
public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;
  /**
   * The layout must declare a CircleImageView, from the de.hdodenhof library, at this id, or the
   * subclass's cast fails.
   */
  @NonNull
  public final CircleImageView civPhoto;
  @NonNull
  public final TextView editRegisterTime;
  @NonNull
  public final TextView etBirthday;
  @NonNull
  public final TextView etRegadddang;
  @NonNull
  public final TextView etRegcompare;
  @NonNull
  public final TextView etRegidtype;
  /**
   * Only etRegname is typed EditText; the other et-prefixed fields are TextView, so only etRegname
   * offers EditText methods.
   */
  @NonNull
  public final EditText etRegname;
  @NonNull
  public final TextView etRegusername;

  /**
   * Parameters follow the field names' alphabetical order, which a subclass must match when
   * passing views.
   */
  protected ActivityUserinfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button btnUpdate,
      CircleImageView civPhoto,
      TextView editRegisterTime,
      TextView etBirthday,
      TextView etRegadddang,
      TextView etRegcompare,
      TextView etRegidtype,
      EditText etRegname,
      TextView etRegusername) {
    super(bindingComponent, root, localFieldCount);
    this.btnUpdate = btnUpdate;
    this.civPhoto = civPhoto;
    this.editRegisterTime = editRegisterTime;
    this.etBirthday = etBirthday;
    this.etRegadddang = etRegadddang;
    this.etRegcompare = etRegcompare;
    this.etRegidtype = etRegidtype;
    this.etRegname = etRegname;
    this.etRegusername = etRegusername;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // A non-null root supplies layout parameters to the new top view and, when attachToRoot is
    // true, becomes its parent.
    return DataBindingUtil.<ActivityUserinfoBinding>inflate(inflater, R.layout.activity_userinfo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityUserinfoBinding>inflate(inflater, R.layout.activity_userinfo, null, false, bindingComponent);
  }

  public static ActivityUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityUserinfoBinding)bind(bindingComponent, view, R.layout.activity_userinfo);
  }
}
