/*
 * Holds twelve views of one layout as final fields: containers, icons and counters for the bottom
 * actions, the web content view and a FrameLayout. The subclass locates and casts each view and
 * hands all twelve up in a single constructor call.
 */
package com.cydadex.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tencent.smtt.sdk.WebView;

/**
 * View references for the article page, its bottom bar and the full-screen video container.
 */
public abstract class NewsActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutWebBody;
  /**
   * Typed as the imported com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so the layout
   * must declare that class.
   */
  @NonNull
  public final WebView mWebView;
  @NonNull
  public final TextView layoutChangeText;
  @NonNull
  public final LinearLayout layoutCollection;
  @NonNull
  public final ImageView imageCollection;
  @NonNull
  public final LinearLayout layoutPraise;
  @NonNull
  public final ImageView imagePraise;
  /**
   * textPraiseNum and textCommentNum are plain TextViews; this binding never sets their text, so
   * any count shown is written elsewhere.
   */
  @NonNull
  public final TextView textPraiseNum;
  @NonNull
  public final LinearLayout layoutComment;
  @NonNull
  public final TextView textCommentNum;
  @NonNull
  public final TextView layoutShare;
  @NonNull
  public final FrameLayout flVideoContainer;

  /**
   * The parameters follow the Impl's slot order, so the arguments line up with bindings[1] through
   * bindings[12].
   */
  protected NewsActivityDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout layoutWebBody, WebView mWebView, TextView layoutChangeText, LinearLayout layoutCollection, ImageView imageCollection, LinearLayout layoutPraise, ImageView imagePraise, TextView textPraiseNum, LinearLayout layoutComment, TextView textCommentNum, TextView layoutShare, FrameLayout flVideoContainer) {
    super(bindingComponent, root, localFieldCount);
    this.layoutWebBody = layoutWebBody;
    this.mWebView = mWebView;
    this.layoutChangeText = layoutChangeText;
    this.layoutCollection = layoutCollection;
    this.imageCollection = imageCollection;
    this.layoutPraise = layoutPraise;
    this.imagePraise = imagePraise;
    this.textPraiseNum = textPraiseNum;
    this.layoutComment = layoutComment;
    this.textCommentNum = textCommentNum;
    this.layoutShare = layoutShare;
    this.flVideoContainer = flVideoContainer;
  }
}
