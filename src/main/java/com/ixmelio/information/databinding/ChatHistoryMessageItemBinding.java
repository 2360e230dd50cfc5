/*
 * Exposes the four views of one chat_history_message_item row: a RoundImageView and three
 * TextViews. It can inflate that layout, with or without a parent, or attach to a row view already
 * inflated from it. Overloads without a DataBindingComponent use DataBindingUtil's default
 * component. The Impl subclass supplies the found views to the protected constructor in parameter
 * order, which differs from the slot order it uses for lookup.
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
 * One message in the chat history list.
 */
public abstract class ChatHistoryMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView imageHead;
  @NonNull
  public final TextView textContent;
  @NonNull
  public final TextView textDate;
  @NonNull
  public final TextView textName;

  /**
   * Parameters come in the order image, content, date, name; the Impl's casts must follow this
   * order.
   */
  protected ChatHistoryMessageItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RoundImageView imageHead,
      TextView textContent,
      TextView textDate,
      TextView textName) {
    super(bindingComponent, root, localFieldCount);
    // All four fields are final and assigned only here, so a binding keeps pointing at the views
    // of the row it was created for.
    this.imageHead = imageHead;
    this.textContent = textContent;
    this.textDate = textDate;
    this.textName = textName;
  }

  @NonNull
  public static ChatHistoryMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatHistoryMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // For rows, root is usually the list parent with attachToRoot false, so the row takes its
    // layout parameters from that parent without being added to it.
    return DataBindingUtil.<ChatHistoryMessageItemBinding>inflate(inflater, R.layout.chat_history_message_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatHistoryMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatHistoryMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Without a parent, the row's top view loses the layout parameters set in the layout file.
    return DataBindingUtil.<ChatHistoryMessageItemBinding>inflate(inflater, R.layout.chat_history_message_item, null, false, bindingComponent);
  }

  public static ChatHistoryMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChatHistoryMessageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // view must be the top view of a chat_history_message_item row; the result is cast to this
    // class.
    return (ChatHistoryMessageItemBinding)bind(bindingComponent, view, R.layout.chat_history_message_item);
  }
}
