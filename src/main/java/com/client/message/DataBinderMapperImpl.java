/*
 * Resolves this module's data-binding layouts to their binding classes, and works alongside the
 * mappers that collectDependencies returns. getDataBinder turns a layout resource id into a small
 * index through LAYOUT_IDS, checks the root view's tag against the expected layout tag, and builds
 * the matching binding. getLayoutId does the reverse lookup from tag to layout id through
 * LayoutTags. Any layout, tag or variable id not listed here yields null or 0, which leaves the
 * answer to another mapper.
 */
package com.client.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.client.message.databinding.AlertMsgFragmentBindingImpl;
import com.client.message.databinding.SystemMsgFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the data-binding layouts of the message module (the alarm and the system message lists) to
 * their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> index of the layout in this mapper; 0 means not one of ours.
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.alert_msg_fragment, 1);
    LAYOUT_IDS.put(R.layout.system_msg_fragment, 2);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout id from another module skips
    // straight to the null return.
    int index = LAYOUT_IDS.get(layoutId);
    if (index > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (index == 1) {
        // The tag must equal the alert layout's tag exactly, so a view inflated from another
        // layout throws here instead of getting the wrong binding.
        if (!"layout/alert_msg_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for alert_msg_fragment is invalid. Received: " + tag);
        }
        return new AlertMsgFragmentBindingImpl(view, component);
      }
      if (index == 2) {
        if (!"layout/system_msg_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for system_msg_fragment is invalid. Received: " + tag);
        }
        return new SystemMsgFragmentBindingImpl(view, component);
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload only checks the tag. Neither layout here is bound from several root views, so
    // it returns null for every input, and a null or empty array is not checked.
    if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0, the same "not ours" value that LAYOUT_IDS uses.
    Integer layoutId = LayoutTags.IDS.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  @Override
  public final String convertBrIdToString(int brId) {
    // For any id other than 0 or 16, SparseArray.get returns null.
    return BrNames.NAMES.get(brId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The framework asks these mappers about layouts and variable ids that this mapper does not
    // list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.module.base.DataBinderMapperImpl());
    return result;
  }

  // Layout tag -> layout resource id
  public static final class LayoutTags {
    public static final HashMap<String, Integer> IDS = new HashMap<>(2);

    static {
      IDS.put("layout/alert_msg_fragment_0", R.layout.alert_msg_fragment);
      IDS.put("layout/system_msg_fragment_0", R.layout.system_msg_fragment);
    }
  }

  // Binding variable id -> variable name
  public static final class BrNames {
    public static final SparseArray<String> NAMES = new SparseArray<>(2);

    static {
      NAMES.put(0, "_all");
      NAMES.put(16, "viewModel");
    }
  }
}
