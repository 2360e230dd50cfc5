/*
 * Answers the data-binding lookups for the map module. Both getDataBinder overloads and
 * getLayoutId report no match, and convertBrIdToString maps binding-variable ids through a static
 * table. collectDependencies names one further mapper.
 */
package com.cydadex.baidu.map;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The map module has no binding layouts: every lookup misses and is left to the base adapters'
 * mapper in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for no layout, whatever the tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get gives null for any id outside 0 to 3.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keyed by binding-variable id. The initial capacity of 4 fits the four entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "mViewModel");
      sKeys.put(2, "mMeetingCourseDetail");
      sKeys.put(3, "mNotifiEntity");
    }
  }
}
