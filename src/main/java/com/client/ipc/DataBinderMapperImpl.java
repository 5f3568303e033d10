/*
 * Resolves data binding objects for the three layouts of this module and lists the mappers of its
 * dependency modules. A layout resource id is first turned into a small index through LAYOUT_IDS.
 * The root view's tag is then checked against the expected layout tag before the matching binding
 * implementation is built. LayoutTags gives the reverse path from a tag string to a resource id,
 * and BrNames turns binding variable ids into names.
 */
package com.client.ipc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.client.ipc.databinding.ActivityIpcBindingImpl;
import com.client.ipc.databinding.FragmentIpcCtrlBindingImpl;
import com.client.ipc.databinding.FragmentIpcPreviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of this module to their generated bindings and exposes the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> index of the layout in this mapper
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, which
    // getDataBinder reads as a layout not owned here.
    LAYOUT_IDS.put(R.layout.activity_ipc, 1);
    LAYOUT_IDS.put(R.layout.fragment_ipc_ctrl, 2);
    LAYOUT_IDS.put(R.layout.fragment_ipc_preview, 3);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list of six mappers is built on every call, and the list keeps the order of the adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.module.base.DataBinderMapperImpl());
    result.add(new com.module.basicfunction.DataBinderMapperImpl());
    result.add(new com.module.fenvatec.DataBinderMapperImpl());
    result.add(new com.module.videoplayer.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here, skips every branch and ends in the null return without
    // touching the view.
    int index = LAYOUT_IDS.get(layoutId);
    if (index > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must equal the exact string for that layout, including the _0 suffix; for example
      // a view tagged layout/fragment_ipc_ctrl_0 that is passed with R.layout.activity_ipc fails
      // here.
      if (index == 1) {
        if (!"layout/activity_ipc_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_ipc is invalid. Received: " + tag);
        }
        return new ActivityIpcBindingImpl(view, component);
      }
      if (index == 2) {
        if (!"layout/fragment_ipc_ctrl_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_ipc_ctrl is invalid. Received: " + tag);
        }
        return new FragmentIpcCtrlBindingImpl(view, component);
      }
      if (index == 3) {
        if (!"layout/fragment_ipc_preview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_ipc_preview is invalid. Received: " + tag);
        }
        return new FragmentIpcPreviewBindingImpl(view, component);
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0, the same value returned for a null tag.
    Integer layoutId = LayoutTags.IDS.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only checks that the first view of a layout owned here carries a tag; no binding is built
    // from a view array, so the result is null in every other case.
    if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int brId) {
    // An id without an entry gives null.
    return BrNames.NAMES.get(brId);
  }

  // Layout tag -> layout resource id
  public static final class LayoutTags {
    public static final HashMap<String, Integer> IDS = new HashMap<>(3);

    static {
      IDS.put("layout/activity_ipc_0", R.layout.activity_ipc);
      IDS.put("layout/fragment_ipc_ctrl_0", R.layout.fragment_ipc_ctrl);
      IDS.put("layout/fragment_ipc_preview_0", R.layout.fragment_ipc_preview);
    }
  }

  // Binding variable id -> variable name
  public static final class BrNames {
    public static final SparseArray<String> NAMES = new SparseArray<>(12);

    static {
      NAMES.put(0, "_all");
      NAMES.put(1, "actviewmodel");
      NAMES.put(2, "clickListener");
      NAMES.put(3, "data");
      NAMES.put(4, "direction");
      NAMES.put(5, "directionType");
      NAMES.put(6, "filterItem");
      NAMES.put(7, "listener");
      NAMES.put(8, "mode");
      NAMES.put(9, "viewModel");
      NAMES.put(10, "viewmodel");
      NAMES.put(11, "voiceItem");
    }
  }
}
