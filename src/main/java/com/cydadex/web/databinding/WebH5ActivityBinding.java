/*
 * Exposes the single DWebView of the web_h5_activity layout as a typed final field. The inflate
 * overloads all reach DataBindingUtil.inflate with that layout id, and the bind overloads wrap an
 * already inflated root. Any overload without a component uses the default one. A mapping subclass
 * supplies the view through the protected constructor.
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

import com.cydadex.web.R;

import wendu.dsbridge.DWebView;

/**
 * View references for R.layout.web_h5_activity: the page's web view. No variables.
 */
public abstract class WebH5ActivityBinding extends ViewDataBinding {
  @NonNull
  public final DWebView mWebView;

  protected WebH5ActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      DWebView mWebView) {
    super(bindingComponent, root, localFieldCount);
    this.mWebView = mWebView;
  }

  @NonNull
  public static WebH5ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebH5ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // If root is non-null it supplies layout params for the top view; with attachToRoot true the
    // tree is also added to it.
    return DataBindingUtil.<WebH5ActivityBinding>inflate(inflater, R.layout.web_h5_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WebH5ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebH5ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached with no parent, so the top view's layout_ attributes produce no params
    // until it is placed in a container.
    return DataBindingUtil.<WebH5ActivityBinding>inflate(inflater, R.layout.web_h5_activity, null, false, bindingComponent);
  }

  public static WebH5ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WebH5ActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Works only on the root of an inflated web_h5_activity; the cast relies on that layout id
    // mapping to this binding type.
    return (WebH5ActivityBinding)bind(bindingComponent, view, R.layout.web_h5_activity);
  }
}
