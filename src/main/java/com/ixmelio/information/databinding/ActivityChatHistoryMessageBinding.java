/*
 * Exposes the nine views of the activity_chat_history_message layout as public final fields.
 * Static factories either inflate that layout or adopt a tree already inflated from it. Both
 * inflate paths reach DataBindingUtil.inflate with R.layout.activity_chat_history_message, and
 * both bind overloads reach ViewDataBinding.bind with the same id. When a component is omitted,
 * DataBindingUtil.getDefaultComponent() is used. Only the concrete subclass supplies the views,
 * and it does so once, so the references are fixed for the binding's lifetime.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmelio.information.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Chat history search: keyword box, shortcuts to images, videos and members, and the result list.
 */
public abstract class ActivityChatHistoryMessageBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;
  @NonNull
  public final LinearLayout linearChatHistoryListView;
  @NonNull
  public final LinearLayout linearImageOrVideo;
  @NonNull
  public final ListView mChatHistoryListView;
  /**
   * A SmartRefreshLayout from the smartrefresh library; the layout must declare that class, since
   * the subclass casts the found view to it.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;
  @NonNull
  public final TextView textAllMembers;
  @NonNull
  public final TextView textImage;
  @NonNull
  public final TextView textSearch;
  @NonNull
  public final TextView textVideo;

  /**
   * The parameters are in alphabetical order of field name, which is also the order in which the
   * subclass must pass its cast views.
   */
  protected ActivityChatHistoryMessageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      EditText editText,
      LinearLayout linearChatHistoryListView,
      LinearLayout linearImageOrVideo,
      ListView mChatHistoryListView,
      SmartRefreshLayout mRefreshLayout,
      TextView textAllMembers,
      TextView textImage,
      TextView textSearch,
      TextView textVideo) {
    super(bindingComponent, root, localFieldCount);
    this.editText = editText;
    this.linearChatHistoryListView = linearChatHistoryListView;
    this.linearImageOrVideo = linearImageOrVideo;
    this.mChatHistoryListView = mChatHistoryListView;
    this.mRefreshLayout = mRefreshLayout;
    this.textAllMembers = textAllMembers;
    this.textImage = textImage;
    this.textSearch = textSearch;
    this.textVideo = textVideo;
  }

  @NonNull
  public static ActivityChatHistoryMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or only takes its layout
   * parameters; root may be null when attachToRoot is false.
   */
  @NonNull
  public static ActivityChatHistoryMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityChatHistoryMessageBinding>inflate(inflater, R.layout.activity_chat_history_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChatHistoryMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root has no parent layout parameters until it is
   * added to a container.
   */
  @NonNull
  public static ActivityChatHistoryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityChatHistoryMessageBinding>inflate(inflater, R.layout.activity_chat_history_message, null, false, bindingComponent);
  }

  public static ActivityChatHistoryMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind returns the base type, hence the cast; the view must be the root of a
   * tree inflated from this layout.
   */
  public static ActivityChatHistoryMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChatHistoryMessageBinding)bind(bindingComponent, view, R.layout.activity_chat_history_message);
  }
}
