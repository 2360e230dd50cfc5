/*
 * Resolves the web module's three layouts to their binding classes in two steps. The layout
 * resource id picks a small internal number, and the root view's tag must then equal that layout's
 * tag string before the matching Impl is built. getLayoutId does the reverse lookup from tag
 * string to layout id, and convertBrIdToString turns variable ids into names. All lookup tables
 * are filled in static initialisers, so they are ready before any call.
 */
package com.cydadex.web;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.cydadex.web.databinding.WebActivityLaunchBindingImpl;
import com.cydadex.web.databinding.WebFragmentH5BindingImpl;
import com.cydadex.web.databinding.WebH5ActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the web module's layout resource ids to their binding classes. Layouts from other modules
 * are handled by the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout it doesn't handle.
   */
  private static final int LAYOUT_WEBACTIVITYLAUNCH = 1;

  private static final int LAYOUT_WEBFRAGMENTH5 = 2;

  private static final int LAYOUT_WEBH5ACTIVITY = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_activity_launch, LAYOUT_WEBACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_fragment_h5, LAYOUT_WEBFRAGMENTH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_h5_activity, LAYOUT_WEBH5ACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module gives 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag can't be checked, so this fails instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WEBACTIVITYLAUNCH: {
          // Calling equals on the constant works for any tag type; a non-String tag or a different
          // tag string falls through to the throw below.
          if ("layout/web_activity_launch_0".equals(tag)) {
            return new WebActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBFRAGMENTH5: {
          if ("layout/web_fragment_h5_0".equals(tag)) {
            return new WebFragmentH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_fragment_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBH5ACTIVITY: {
          if ("layout/web_h5_activity_0".equals(tag)) {
            return new WebH5ActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_h5_activity is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper doesn't handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // This overload returns null for every layout id; for the three known ids it first throws if
    // the first view has no tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, never an exception.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id other than 0 and 1.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydadex.baidu.map.DataBinderMapperImpl());
    result.add(new com.cydadex.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Variable names keyed by id; only ids 0 and 1 are known, matching the initial capacity of 2.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "mViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against, so the two tables must change
     * together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/web_activity_launch_0", R.layout.web_activity_launch);
      sKeys.put("layout/web_fragment_h5_0", R.layout.web_fragment_h5);
      sKeys.put("layout/web_h5_activity_0", R.layout.web_h5_activity);
    }
  }
}
