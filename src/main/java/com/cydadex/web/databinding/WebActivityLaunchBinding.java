/*
 * Gives typed access to the launch page's body LinearLayout and DWebView. Static factories either
 * inflate R.layout.web_activity_launch or bind an already inflated view. Every factory routes
 * through DataBindingUtil or ViewDataBinding.bind, which pick the concrete binding for this layout
 * id. Overloads without a component use DataBindingUtil's default one.
 */
package com.cydadex.web.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydadex.web.R;

import wendu.dsbridge.DWebView;

/**
 * View references for R.layout.web_activity_launch: the splash-ad page body and its web view. No
 * variables.
 */
public abstract class WebActivityLaunchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBody;
  @NonNull
  public final DWebView mWebView;

  protected WebActivityLaunchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout layoutBody, DWebView mWebView) {
    super(bindingComponent, root, localFieldCount);
    this.layoutBody = layoutBody;
    this.mWebView = mWebView;
  }

  @NonNull
  public static WebActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters if it is non-null.
    return DataBindingUtil.<WebActivityLaunchBinding>inflate(inflater, R.layout.web_activity_launch, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WebActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return DataBindingUtil.<WebActivityLaunchBinding>inflate(inflater, R.layout.web_activity_launch, null, false, bindingComponent);
  }

  public static WebActivityLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WebActivityLaunchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of this layout with its layout tag still in place. In the web
    // module's mapper a missing tag throws RuntimeException and a different tag throws
    // IllegalArgumentException.
    return (WebActivityLaunchBinding)bind(bindingComponent, view, R.layout.web_activity_launch);
  }
}
