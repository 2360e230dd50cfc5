/*
 * Gives typed access to the views of the activity_news_tab layout. Callers get an instance in one
 * of two ways: one of four inflate overloads creates the layout, or bind wraps a view already
 * inflated from it. The overloads that take no DataBindingComponent pass on DataBindingUtil's
 * default component, so every path ends in DataBindingUtil with R.layout.activity_news_tab. The
 * two public view fields are set once in the constructor and hold the content frame and the linear
 * layout from that tree.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixmelio.information.R;

public abstract class ActivityNewsTabBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutNewsContent;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * A concrete subclass calls this with views it has already located. _localFieldCount goes
     * straight to ViewDataBinding, and both views are stored as given, without checks.
     */
    protected ActivityNewsTabBinding(DataBindingComponent _bindingComponent,
                                     View _root,
                                     int _localFieldCount,
                                     FrameLayout layoutNewsContent,
                                     LinearLayout linearLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNewsContent = layoutNewsContent;
        this.linearLayout = linearLayout;
    }
    @NonNull
    public static ActivityNewsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityNewsTabBinding)DataBindingUtil.<ActivityNewsTabBinding>inflate(inflater, R.layout.activity_news_tab, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The parent is null and attachToRoot is false, so the returned root view gets no layout
        // params from a container, and the caller must add it to the view tree itself.
        return (ActivityNewsTabBinding)DataBindingUtil.<ActivityNewsTabBinding>inflate(inflater, R.layout.activity_news_tab, null, false, component);
    }
    public static ActivityNewsTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsTabBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Returns the binding for an existing view instead of inflating a new one. The cast
        // assumes the view was inflated from activity_news_tab.
        return (ActivityNewsTabBinding)bind(component, view, R.layout.activity_news_tab);
    }
}
