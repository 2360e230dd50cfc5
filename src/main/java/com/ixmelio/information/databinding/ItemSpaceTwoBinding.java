/*
 * Gives typed access to the avatar image and the count text of the item_space_two layout, and
 * creates or attaches the binding for it. Overloads without a component pass DataBindingUtil's
 * default component to their matching overloads. The inflate overloads hand the layout resource to
 * DataBindingUtil.inflate, and the bind overloads attach to a view already inflated from it. The
 * subclass fills both final fields once.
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

import com.cydadex.library.view.RoundImageView;
import com.ixmelio.information.R;

/**
 * New-message bar of the space tab (avatar of the last sender and the count).
 */
public abstract class ItemSpaceTwoBinding extends ViewDataBinding {
  /**
   * The field is typed RoundImageView, so the subclass's cast fails if the layout puts a different
   * view class at this id.
   */
  @NonNull
  public final RoundImageView imageAvatar;
  @NonNull
  public final TextView textNewMessageNum;

  /**
   * The parameter order must match the subclass, which passes slot 1 as the image and slot 2 as
   * the text.
   */
  protected ItemSpaceTwoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RoundImageView imageAvatar,
      TextView textNewMessageNum) {
    super(bindingComponent, root, localFieldCount);
    this.imageAvatar = imageAvatar;
    this.textNewMessageNum = textNewMessageNum;
  }

  @NonNull
  public static ItemSpaceTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Substitutes the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpaceTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemSpaceTwoBinding>inflate(inflater, R.layout.item_space_two, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSpaceTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpaceTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the root unattached, so the caller must add it
    // to a container itself.
    return DataBindingUtil.<ItemSpaceTwoBinding>inflate(inflater, R.layout.item_space_two, null, false, bindingComponent);
  }

  public static ItemSpaceTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSpaceTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class, so the cast holds only for a view inflated from
    // item_space_two.
    return (ItemSpaceTwoBinding)bind(bindingComponent, view, R.layout.item_space_two);
  }
}
