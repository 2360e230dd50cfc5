/*
 * Exposes the six views of the chat_voice_item_left layout as public final fields, set once in the
 * constructor. The inflate overloads create the tree from R.layout.chat_voice_item_left via
 * DataBindingUtil. The bind overloads wrap an existing view from that layout. The overloads that
 * take no DataBindingComponent fill in DataBindingUtil's default component.
 * ChatVoiceItemLeftBindingImpl supplies the located views to the constructor.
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

public abstract class ChatVoiceItemLeftBinding extends ViewDataBinding {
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
   * Keeps references to the views found by the subclass; ChatVoiceItemLeftBindingImpl passes 0 as
   * _localFieldCount, so ViewDataBinding watches no observable fields.
   */
  protected ChatVoiceItemLeftBinding(DataBindingComponent _bindingComponent, View _root,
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
  public static ChatVoiceItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatVoiceItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated tree to root; false uses root only for the top view's
    // layout parameters.
    return (ChatVoiceItemLeftBinding)DataBindingUtil.<ChatVoiceItemLeftBinding>inflate(inflater, R.layout.chat_voice_item_left, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatVoiceItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatVoiceItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (ChatVoiceItemLeftBinding)DataBindingUtil.<ChatVoiceItemLeftBinding>inflate(inflater, R.layout.chat_voice_item_left, null, false, bindingComponent);
  }

  public static ChatVoiceItemLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChatVoiceItemLeftBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes this layout's id to ViewDataBinding's bind so the view is resolved as a
    // chat_voice_item_left binding.
    return (ChatVoiceItemLeftBinding)bind(bindingComponent, view, R.layout.chat_voice_item_left);
  }
}
