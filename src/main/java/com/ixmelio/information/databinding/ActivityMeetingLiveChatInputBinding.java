/*
 * Gives typed access to the views of the activity_meeting_live_chat_input layout, a TextView and a
 * RecyclerView, either by inflating the layout or by binding a view already inflated from it.
 * Every inflate overload ends in DataBindingUtil.inflate with that layout id. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent(). This abstract class only holds the
 * two final view fields; a concrete subclass finds the views and fills them through the protected
 * constructor.
 */
package com.ixmelio.information.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmelio.information.R;

/**
 * Meeting chat: message list and the input bar LiveLobbyChatHelp finds by id.
 */
public abstract class ActivityMeetingLiveChatInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView layoutSearch;
  @NonNull
  public final RecyclerView mChatList;

  /**
   * The views arrive already found in the inflated tree. localFieldCount tells the base class how
   * many observable fields the subclass watches.
   */
  protected ActivityMeetingLiveChatInputBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView layoutSearch,
      RecyclerView mChatList) {
    super(bindingComponent, root, localFieldCount);
    this.layoutSearch = layoutSearch;
    this.mChatList = mChatList;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityMeetingLiveChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeetingLiveChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMeetingLiveChatInputBinding>inflate(inflater, R.layout.activity_meeting_live_chat_input, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityMeetingLiveChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeetingLiveChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMeetingLiveChatInputBinding>inflate(inflater, R.layout.activity_meeting_live_chat_input, null, false, bindingComponent);
  }

  /**
   * Uses the default component; the view must have been inflated from this same layout.
   */
  public static ActivityMeetingLiveChatInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMeetingLiveChatInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMeetingLiveChatInputBinding)bind(bindingComponent, view, R.layout.activity_meeting_live_chat_input);
  }
}
