/*
 * Holds typed references to the four views of the web_fragment_h5 layout, so callers reach them
 * without findViewById. Every inflate overload ends in DataBindingUtil.inflate with that layout
 * id. The bind overloads wrap a root that was already inflated. Overloads without a component use
 * the default one. A mapping subclass walks the inflated tree and passes the views to the
 * protected constructor, which sets the final fields once.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cydadex.web.R;

import wendu.dsbridge.DWebView;

/**
 * View references for R.layout.web_fragment_h5: the page body (status strip and web view) and the
 * container that takes a page's full-screen video. No variables.
 */
public abstract class WebFragmentH5Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flVideoContainer;
  @NonNull
  public final LinearLayout layoutBody;
  @NonNull
  public final DWebView mWebView;
  @NonNull
  public final View statusView;

  protected WebFragmentH5Binding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FrameLayout flVideoContainer, LinearLayout layoutBody, DWebView mWebView, View statusView) {
    // localFieldCount sizes the base class's table of watched observables; the mapping subclass
    // passes 0, so no observable field is ever watched.
    super(bindingComponent, root, localFieldCount);
    this.flVideoContainer = flVideoContainer;
    this.layoutBody = layoutBody;
    this.mWebView = mWebView;
    this.statusView = statusView;
  }

  @NonNull
  public static WebFragmentH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebFragmentH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // If root is non-null it supplies layout params for the layout's top view, and with
    // attachToRoot true the inflated tree is also added to it.
    return DataBindingUtil.<WebFragmentH5Binding>inflate(inflater, R.layout.web_fragment_h5, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WebFragmentH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebFragmentH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the top view's layout_ attributes are ignored until the caller adds it to a
    // container.
    return DataBindingUtil.<WebFragmentH5Binding>inflate(inflater, R.layout.web_fragment_h5, null, false, bindingComponent);
  }

  public static WebFragmentH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WebFragmentH5Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated web_fragment_h5; the cast relies on that layout id
    // mapping to this binding type.
    return (WebFragmentH5Binding)bind(bindingComponent, view, R.layout.web_fragment_h5);
  }
}
