/*
 * Exposes the three views of the select-users item layout as public final fields. A subclass fills
 * them once through the protected constructor, after the base class has taken the root.
 */
package com.cydadex.study.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View references for R.layout.study_comment_select_users_item; the layout has no bound variables.
 */
public abstract class StudyCommentSelectUsersItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mAvatar;
  @NonNull
  public final TextView textName;
  @NonNull
  public final TextView tvLetter;

  /**
   * textName and tvLetter are both TextView parameters, so swapping them would still compile but
   * would mislabel the fields.
   */
  protected StudyCommentSelectUsersItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView mAvatar,
      TextView textName,
      TextView tvLetter) {
    super(bindingComponent, root, localFieldCount);
    this.mAvatar = mAvatar;
    this.textName = textName;
    this.tvLetter = tvLetter;
  }
}
