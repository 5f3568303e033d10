/*
 * Data binding mapper for the videoplayer module with no layouts of its own. The layout-tag table
 * and the required-id map are empty, so `getLayoutId` returns 0 for every tag and both
 * `getDataBinder` overloads return null. Binding requests are therefore left to the mapper listed
 * in `collectDependencies`, and only BR id 0 has a name.
 */
package com.module.videoplayer;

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
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static  {
        // BR id 0 maps to "_all"; any other id gives null, as `SparseArray.get` returns null for
        // absent keys.
        sKeys.put(0, "_all");
    }
  }

  public static final class LayoutId {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  /**
   * Empty, so `get` returns the default 0 for every layout id and the tag checks below never
   * throw.
   */
  public static final SparseIntArray INTERNAL_REQUIRED_IDS_MAP = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is the only dependency, so layouts this mapper cannot resolve may
    // be handled through it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    int tmpRequiredId = INTERNAL_REQUIRED_IDS_MAP.get(layoutId);
    if (tmpRequiredId > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null before `views[0]` is read, avoiding an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int tmpRequiredId = INTERNAL_REQUIRED_IDS_MAP.get(layoutId);
    if (tmpRequiredId > 0) {
      if (views[0].getTag() == null) {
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
    Integer tmpVal = LayoutId.sKeys.get(tag);
    // An unregistered tag yields 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
}
