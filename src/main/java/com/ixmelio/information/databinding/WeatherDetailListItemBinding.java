/*
 * Base binding for the weather detail list-item layout. It exposes the five TextViews of one row
 * and offers static factories that either inflate the layout or attach to an already inflated
 * view. Every factory ends in DataBindingUtil with R.layout.weather_detail_list_item, and the
 * overloads without a DataBindingComponent fill in the default component. A subclass hands the
 * views to the protected constructor, after which the final fields never change.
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
import android.widget.TextView;

import com.ixmelio.information.R;

public abstract class WeatherDetailListItemBinding extends ViewDataBinding {


    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textHigh;
    @NonNull
    public final TextView textLow;
    @NonNull
    public final TextView textType;
    @NonNull
    public final TextView textWeek;

    /**
     * Views arrive in the order date, high, low, type, week, which a subclass must follow when
     * casting its bindings array. localFieldCount is passed on to ViewDataBinding, which uses it
     * to size its tracking of observed fields.
     */
    protected WeatherDetailListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView textDate
        , TextView textHigh
        , TextView textLow
        , TextView textType
        , TextView textWeek
        ) {
        super(bindingComponent, root, localFieldCount);
        this.textDate = textDate;
        this.textHigh = textHigh;
        this.textLow = textLow;
        this.textType = textType;
        this.textWeek = textWeek;
    }


    @NonNull
    public static WeatherDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the inflater uses the parent to create layout
        // params but does not add the row to it. A list adapter relies on this so that it can
        // attach the row itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeatherDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WeatherDetailListItemBinding)DataBindingUtil.<WeatherDetailListItemBinding>inflate(inflater, R.layout.weather_detail_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WeatherDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload below with the default component, so the row is inflated with
        // no parent at all.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeatherDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false means the row root gets no layout params from a container.
        return (WeatherDetailListItemBinding)DataBindingUtil.<WeatherDetailListItemBinding>inflate(inflater, R.layout.weather_detail_list_item, null, false, bindingComponent);
    }
    public static WeatherDetailListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WeatherDetailListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the binding that the data binding library attaches to the existing view, looked up
        // by this layout id.
        return (WeatherDetailListItemBinding)bind(bindingComponent, view, R.layout.weather_detail_list_item);
    }
}
