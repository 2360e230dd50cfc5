/*
 * Exposes the comment dialog's input field and send button as typed fields, and provides static
 * factories for R.layout.dialog_comment_layout. The inflate overloads funnel into
 * DataBindingUtil.inflate, and the bind overloads into ViewDataBinding.bind. Overloads that take
 * no DataBindingComponent substitute DataBindingUtil.getDefaultComponent(). No variables or
 * observed fields exist, so the subclass only supplies the two views.
 */
package com.cydadex.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydadex.library.R;
import com.cydadex.library.view.EmojiEditText;

/**
 * View references for R.layout.dialog_comment_layout: the comment input and its send button.
 */
public abstract class DialogCommentLayoutBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned, so a caller may cache the binding and reach
   * the views directly.
   */
  @NonNull
  public final TextView btnSubmit;
  @NonNull
  public final EmojiEditText editComment;

  /**
   * The parameter order fixes which found view lands in which field. The subclass passes btnSubmit
   * before editComment to match it.
   */
  protected DialogCommentLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView btnSubmit, EmojiEditText editComment) {
    super(bindingComponent, root, localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editComment = editComment;
  }

  /**
   * attachToRoot true adds the new view to root. With false, root only lends layout parameters,
   * and a null root supplies neither.
   */
  @NonNull
  public static DialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogCommentLayoutBinding>inflate(inflater, R.layout.dialog_comment_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is used, so the caller must place getRoot() into a container itself.
   */
  @NonNull
  public static DialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogCommentLayoutBinding>inflate(inflater, R.layout.dialog_comment_layout, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view inflated from dialog_comment_layout. The cast narrows the base
   * ViewDataBinding to this type.
   */
  public static DialogCommentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCommentLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (DialogCommentLayoutBinding)bind(bindingComponent, view, R.layout.dialog_comment_layout);
  }
}
