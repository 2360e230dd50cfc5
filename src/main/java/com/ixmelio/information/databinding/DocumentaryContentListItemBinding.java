/*
 * Gives typed fields for the title TextView and the HtmlTextView of the
 * documentary_content_list_item layout, and static factories that build the binding. The inflate
 * overloads finish in DataBindingUtil.inflate with R.layout.documentary_content_list_item, and the
 * bind overloads wrap an existing view through ViewDataBinding.bind and cast it. Missing
 * components default to DataBindingUtil.getDefaultComponent().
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
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * One topic record: title and its HTML text.
 */
public abstract class DocumentaryContentListItemBinding extends ViewDataBinding {
  /**
   * Typed as HtmlTextView so callers can use its HTML methods directly, without a cast from
   * TextView.
   */
  @NonNull
  public final HtmlTextView textHtml;
  @NonNull
  public final TextView textTitle;

  /**
   * The HtmlTextView comes before the title TextView in the parameter list; both fields are final.
   */
  protected DocumentaryContentListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      HtmlTextView textHtml,
      TextView textTitle) {
    super(bindingComponent, root, localFieldCount);
    this.textHtml = textHtml;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DocumentaryContentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DocumentaryContentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DocumentaryContentListItemBinding>inflate(inflater, R.layout.documentary_content_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DocumentaryContentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and unattached, leaving the caller to place getRoot() itself.
   */
  @NonNull
  public static DocumentaryContentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DocumentaryContentListItemBinding>inflate(inflater, R.layout.documentary_content_list_item, null, false, bindingComponent);
  }

  public static DocumentaryContentListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from documentary_content_list_item; any other binding type
   * throws ClassCastException.
   */
  public static DocumentaryContentListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (DocumentaryContentListItemBinding)bind(bindingComponent, view, R.layout.documentary_content_list_item);
  }
}
