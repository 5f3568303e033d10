/*
 * Data binding mapper for this module that registers no layouts of its own. Both lookup tables are
 * empty, so layout lookups answer 0 or null, and the only variable name known is id 0.
 * collectDependencies names the two other mappers whose layouts are resolved alongside this one.
 */
package com.module.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray viewTagFlags = new SparseIntArray(0);
  
  public static final class LayoutIdHolder {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);
  }
  
  public static final class BrIdHolder {
    public static final SparseArray<String> brIdNames = new SparseArray<>(1);
    
    static {
      brIdNames.put(0, "_all");
    }
  }
  
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.module.base.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The flags table is empty, so get returns 0 for every id, the tag check is skipped and null
    // is returned.
    int localizedLayoutId = viewTagFlags.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // No tag is registered, so this yields 0 for every non-null tag as well.
    Integer tmpVal = LayoutIdHolder.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null without any lookup.
    if(views != null && views.length != 0) {
      int localizedLayoutId = viewTagFlags.get(layoutId);
      if (localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }
  
  @Override
  public final String convertBrIdToString(int localId) {
    // Only id 0 maps to a name; any other id gives null.
    String tmpVal = BrIdHolder.brIdNames.get(localId);
    return tmpVal;
  }
}
