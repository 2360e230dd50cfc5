/*
 * Holds typed references to the six views of the chat_voice_item_right layout, assigned once by
 * the constructor. The inflate overloads build a new tree from R.layout.chat_voice_item_right
 * through DataBindingUtil. The bind overloads attach to a view already created from that layout.
 * When no DataBindingComponent is given, DataBindingUtil's default component is used.
 * ChatVoiceItemRightBindingImpl locates the views and passes them to this constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.library.view.RoundImageView;
import com.ixmelio.information.R;

public abstract class ChatVoiceItemRightBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView headImage;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final LinearLayout linearVoice;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textLength;

  @NonNull
  public final TextView textName;

  /**
   * Stores the subclass's located views; _localFieldCount is passed through to ViewDataBinding and
   * is 0 from ChatVoiceItemRightBindingImpl.
   */
  protected ChatVoiceItemRightBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundImageView headImage, ImageView imageVoice,
      LinearLayout linearVoice, TextView textDateTime, TextView textLength, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.imageVoice = imageVoice;
    this.linearVoice = linearVoice;
    this.textDateTime = textDateTime;
    this.textLength = textLength;
    this.textName = textName;
  }

  @NonNull
  public static ChatVoiceItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatVoiceItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree is added under root; with false root only provides
    // layout parameters.
    return (ChatVoiceItemRightBinding)DataBindingUtil.<ChatVoiceItemRightBinding>inflate(inflater, R.layout.chat_voice_item_right, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatVoiceItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatVoiceItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and no attaching, so the returned root view is free for the caller to place.
    return (ChatVoiceItemRightBinding)DataBindingUtil.<ChatVoiceItemRightBinding>inflate(inflater, R.layout.chat_voice_item_right, null, false, bindingComponent);
  }

  public static ChatVoiceItemRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChatVoiceItemRightBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells ViewDataBinding's bind which binding class the view belongs to.
    return (ChatVoiceItemRightBinding)bind(bindingComponent, view, R.layout.chat_voice_item_right);
  }
}
