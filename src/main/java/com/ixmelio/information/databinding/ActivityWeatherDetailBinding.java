/*
 * Exposes the five views of the activity_weather_detail layout, a ListView and four TextViews, as
 * public final fields, and offers ways to inflate that layout or attach to an existing one.
 * Overloads without a DataBindingComponent fill in DataBindingUtil's default and call the overload
 * that takes one. The Impl subclass finds the views by id and passes them to the protected
 * constructor in its parameter order, which is not the order the layout lists them in.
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
import android.widget.ListView;
import android.widget.TextView;

import com.ixmelio.information.R;

/**
 * Weather today and the coming days.
 */
public abstract class ActivityWeatherDetailBinding extends ViewDataBinding {
  @NonNull
  public final ListView mListView;
  @NonNull
  public final TextView textCity;
  @NonNull
  public final TextView textDate;
  @NonNull
  public final TextView textTemperature;
  @NonNull
  public final TextView textType;

  /**
   * The views arrive in parameter order (list, city, date, temperature, type), and the Impl's
   * casts must follow this order, not the slot numbers.
   */
  protected ActivityWeatherDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ListView mListView,
      TextView textCity,
      TextView textDate,
      TextView textTemperature,
      TextView textType) {
    super(bindingComponent, root, localFieldCount);
    // Each field is final and set exactly once here, so it keeps referring to the view found at
    // construction.
    this.mListView = mListView;
    this.textCity = textCity;
    this.textDate = textDate;
    this.textTemperature = textTemperature;
    this.textType = textType;
  }

  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root is used only to build the top view's layout parameters; with
    // true, the tree is also added to it.
    return DataBindingUtil.<ActivityWeatherDetailBinding>inflate(inflater, R.layout.activity_weather_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent makes LayoutInflater drop the top view's layout parameters, so the caller sets
    // them when adding the view.
    return DataBindingUtil.<ActivityWeatherDetailBinding>inflate(inflater, R.layout.activity_weather_detail, null, false, bindingComponent);
  }

  public static ActivityWeatherDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWeatherDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // view must be the top view of an activity_weather_detail layout; the library's result is cast
    // to this class.
    return (ActivityWeatherDetailBinding)bind(bindingComponent, view, R.layout.activity_weather_detail);
  }
}
