/*
 * Supplies the data-binding framework with this module's layout and binding-id tables, and hands
 * off to the base adapters library mapper. No layouts are registered in viewTagFlags or
 * LayoutIdMap, so both getDataBinder overloads always return null and getLayoutId always returns
 * 0; only the binding-id names carry entries.
 */
package com.zaldefen.ulifeplus;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get yields 0 for an id it lacks, so with no entries the tag check in
   * getDataBinder never fires.
   */
  private static final SparseIntArray viewTagFlags;
  static  {
    final int len = 0;
    viewTagFlags = new SparseIntArray(len);
  }

  /**
   * The framework also consults the returned mapper, so bindings from the base adapters library
   * resolve next to this one's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
    mappers.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  /**
   * Unknown ids yield null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    final String found = BrIdNames.brIdNames.get(localId);
    return found;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (viewTagFlags.get(layoutId) > 0) {
      if (view.getTag() == null) {
        final RuntimeException ex = new RuntimeException("view must have a tag");
        throw ex;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    if (viewTagFlags.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        final RuntimeException ex = new RuntimeException("view must have a tag");
        throw ex;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.map.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> map;
    static  {
      final int len = 0;
      map = new HashMap<String, Integer>(len);
    }
  }

  private static class BrIdNames {
    static final SparseArray<String> brIdNames;
    static  {
      // Initial capacity only; four names are stored, and "viewmodel" (1) and "viewModel" (3) are
      // separate entries.
      final int len = 5;
      brIdNames = new SparseArray<String>(len);
      SparseArray<String> sparseArray = brIdNames;
      sparseArray.put(0, "_all");
      sparseArray.put(1, "viewmodel");
      sparseArray.put(2, "validator");
      sparseArray.put(3, "viewModel");
    }
  }
}
