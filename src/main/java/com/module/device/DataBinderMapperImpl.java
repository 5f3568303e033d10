/*
 * Maps this module's layout resources to their binding classes so Android data binding can build a
 * binding for an inflated view. getDataBinder turns a framework layout id into a small local code
 * through INTERNAL_LAYOUT_ID_LOOKUP, then reads the root view's tag string to choose the binding
 * class, including separate classes for layout-v26 variants. getLayoutId runs the reverse path
 * from tag string to layout id through InnerLayoutIdLookup, and convertBrIdToString names bindable
 * property ids through InnerBrLookup. collectDependencies lists the mappers of other modules that
 * the data binding library consults alongside this one. All three tables are static and are filled
 * once, when their class is loaded.
 */
package com.module.device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.device.databinding.ActivityFullScreenLiveBindingImpl;
import com.module.device.databinding.DeviceListDoorbellItemBindingImpl;
import com.module.device.databinding.DeviceListItemBindingImpl;
import com.module.device.databinding.DeviceListItemStatusBindingImpl;
import com.module.device.databinding.DeviceListItemStatusBindingV26Impl;
import com.module.device.databinding.DeviceListNvrChannelItemBindingImpl;
import com.module.device.databinding.DeviceListNvrChannelItemStatusBindingImpl;
import com.module.device.databinding.DeviceListNvrChannelItemStatusBindingV26Impl;
import com.module.device.databinding.DeviceListNvrGridItemBindingImpl;
import com.module.device.databinding.DeviceListNvrItemBindingImpl;
import com.module.device.databinding.DeviceListNvrItemBindingV26Impl;
import com.module.device.databinding.DeviceListNvrItemStatusBindingImpl;
import com.module.device.databinding.FragmentDevListBindingImpl;
import com.module.device.databinding.IncludeVideoFunctionBindingImpl;
import com.module.device.databinding.ItemFullScreenDoorbellBindingImpl;
import com.module.device.databinding.ItemFullScreenLiveBindingImpl;
import com.module.device.databinding.ItemFullScreenNvrBindingImpl;
import com.module.device.databinding.LayoutAlarmInclude2BindingImpl;
import com.module.device.databinding.LayoutAlarmIncludeBindingImpl;
import com.module.device.databinding.LayoutSortDeviceItemBindingImpl;
import com.module.device.databinding.LayoutTitleLandBindingImpl;
import com.module.device.databinding.VideoItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 19 and serve only as switch keys in getDataBinder. They start at 1
   * because SparseIntArray.get returns 0 for a missing key, so 0 has to stay free to mean "not a
   * layout of this module".
   */
  private static final int LAYOUT_ACTIVITYFULLSCREENLIVE = 1;

  private static final int LAYOUT_DEVICELISTDOORBELLITEM = 2;

  private static final int LAYOUT_DEVICELISTITEM = 3;

  private static final int LAYOUT_DEVICELISTITEMSTATUS = 4;

  private static final int LAYOUT_DEVICELISTNVRCHANNELITEM = 5;

  private static final int LAYOUT_DEVICELISTNVRCHANNELITEMSTATUS = 6;

  private static final int LAYOUT_DEVICELISTNVRGRIDITEM = 7;

  private static final int LAYOUT_DEVICELISTNVRITEM = 8;

  private static final int LAYOUT_DEVICELISTNVRITEMSTATUS = 9;

  private static final int LAYOUT_FRAGMENTDEVLIST = 10;

  private static final int LAYOUT_INCLUDEVIDEOFUNCTION = 11;

  private static final int LAYOUT_ITEMFULLSCREENDOORBELL = 12;

  private static final int LAYOUT_ITEMFULLSCREENLIVE = 13;

  private static final int LAYOUT_ITEMFULLSCREENNVR = 14;

  private static final int LAYOUT_LAYOUTALARMINCLUDE = 15;

  private static final int LAYOUT_LAYOUTALARMINCLUDE2 = 16;

  private static final int LAYOUT_LAYOUTSORTDEVICEITEM = 17;

  private static final int LAYOUT_LAYOUTTITLELAND = 18;

  private static final int LAYOUT_VIDEOITEMVIEW = 19;

  /**
   * The capacity of 19 equals the number of entries put below. Each R.layout id appears once, even
   * when a layout also has a layout-v26 variant, because both variants share one resource id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Keys are resource ids and values are the local codes above. Adding a layout needs a new
    // code, a new entry here, a new switch case and a new tag entry in InnerLayoutIdLookup, or
    // getDataBinder will return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_live, LAYOUT_ACTIVITYFULLSCREENLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_doorbell_item, LAYOUT_DEVICELISTDOORBELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_item, LAYOUT_DEVICELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_item_status, LAYOUT_DEVICELISTITEMSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_nvr_channel_item, LAYOUT_DEVICELISTNVRCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_nvr_channel_item_status, LAYOUT_DEVICELISTNVRCHANNELITEMSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_nvr_grid_item, LAYOUT_DEVICELISTNVRGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_nvr_item, LAYOUT_DEVICELISTNVRITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_nvr_item_status, LAYOUT_DEVICELISTNVRITEMSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dev_list, LAYOUT_FRAGMENTDEVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_video_function, LAYOUT_INCLUDEVIDEOFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_full_screen_doorbell, LAYOUT_ITEMFULLSCREENDOORBELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_full_screen_live, LAYOUT_ITEMFULLSCREENLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_full_screen_nvr, LAYOUT_ITEMFULLSCREENNVR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alarm_include, LAYOUT_LAYOUTALARMINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alarm_include2, LAYOUT_LAYOUTALARMINCLUDE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sort_device_item, LAYOUT_LAYOUTSORTDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_land, LAYOUT_LAYOUTTITLELAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_item_view, LAYOUT_VIDEOITEMVIEW);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id this module does not own, for example one belonging to a module listed in
    // collectDependencies, is absent from the table, so get yields 0. The method then skips
    // everything and returns null, which leaves the layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Data binding marks the root view with a tag such as "layout/device_list_item_0". The tag
      // is the only way to tell a layout-v26 variant from the plain layout, because the two share
      // one layout id.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a layout this module owns is treated as an error and throws. It does
        // not fall through to the null return.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with String.equals, so a tag that is not an equal String
      // matches no branch and ends in that case's IllegalArgumentException. The message includes
      // the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFULLSCREENLIVE: {
          if ("layout/activity_full_screen_live_0".equals(tag)) {
            return new ActivityFullScreenLiveBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_live is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICELISTDOORBELLITEM: {
          if ("layout/device_list_doorbell_item_0".equals(tag)) {
            return new DeviceListDoorbellItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for device_list_doorbell_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICELISTITEM: {
          if ("layout/device_list_item_0".equals(tag)) {
            return new DeviceListItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for device_list_item is invalid. Received: " + tag);
        }
        // This layout has two variants. The tag "layout-v26/device_list_item_status_0" yields the
        // V26 binding class, and the plain tag yields the default class.
        case  LAYOUT_DEVICELISTITEMSTATUS: {
          if ("layout/device_list_item_status_0".equals(tag)) {
            return new DeviceListItemStatusBindingImpl(view, component);
          }
          if ("layout-v26/device_list_item_status_0".equals(tag)) {
            return new DeviceListItemStatusBindingV26Impl(view, component);
          }
          throw new IllegalArgumentException("The tag for device_list_item_status is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICELISTNVRCHANNELITEM: {
          if ("layout/device_list_nvr_channel_item_0".equals(tag)) {
            return new DeviceListNvrChannelItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for device_list_nvr_channel_item is invalid. Received: " + tag);
        }
        // This is the same two-way choice as device_list_item_status: a tag starting "layout-v26/"
        // selects the V26 class.
        case  LAYOUT_DEVICELISTNVRCHANNELITEMSTATUS: {
          if ("layout/device_list_nvr_channel_item_status_0".equals(tag)) {
            return new DeviceListNvrChannelItemStatusBindingImpl(view, component);
          }
          if ("layout-v26/device_list_nvr_channel_item_status_0".equals(tag)) {
            return new DeviceListNvrChannelItemStatusBindingV26Impl(view, component);
          }
          throw new IllegalArgumentException("The tag for device_list_nvr_channel_item_status is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICELISTNVRGRIDITEM: {
          if ("layout/device_list_nvr_grid_item_0".equals(tag)) {
            return new DeviceListNvrGridItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for device_list_nvr_grid_item is invalid. Received: " + tag);
        }
        // Here the v26 tag is checked first. Since the two tag strings are distinct, the order of
        // the checks does not change the result.
        case  LAYOUT_DEVICELISTNVRITEM: {
          if ("layout-v26/device_list_nvr_item_0".equals(tag)) {
            return new DeviceListNvrItemBindingV26Impl(view, component);
          }
          if ("layout/device_list_nvr_item_0".equals(tag)) {
            return new DeviceListNvrItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for device_list_nvr_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICELISTNVRITEMSTATUS: {
          if ("layout/device_list_nvr_item_status_0".equals(tag)) {
            return new DeviceListNvrItemStatusBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for device_list_nvr_item_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVLIST: {
          if ("layout/fragment_dev_list_0".equals(tag)) {
            return new FragmentDevListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_dev_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEVIDEOFUNCTION: {
          if ("layout/include_video_function_0".equals(tag)) {
            return new IncludeVideoFunctionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for include_video_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFULLSCREENDOORBELL: {
          if ("layout/item_full_screen_doorbell_0".equals(tag)) {
            return new ItemFullScreenDoorbellBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_full_screen_doorbell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFULLSCREENLIVE: {
          if ("layout/item_full_screen_live_0".equals(tag)) {
            return new ItemFullScreenLiveBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_full_screen_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFULLSCREENNVR: {
          if ("layout/item_full_screen_nvr_0".equals(tag)) {
            return new ItemFullScreenNvrBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_full_screen_nvr is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALARMINCLUDE: {
          if ("layout/layout_alarm_include_0".equals(tag)) {
            return new LayoutAlarmIncludeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_alarm_include is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALARMINCLUDE2: {
          if ("layout/layout_alarm_include2_0".equals(tag)) {
            return new LayoutAlarmInclude2BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_alarm_include2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSORTDEVICEITEM: {
          if ("layout/layout_sort_device_item_0".equals(tag)) {
            return new LayoutSortDeviceItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_sort_device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLELAND: {
          if ("layout/layout_title_land_0".equals(tag)) {
            return new LayoutTitleLandBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_title_land is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOITEMVIEW: {
          if ("layout/video_item_view_0".equals(tag)) {
            return new VideoItemViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for video_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id maps to no local code, because every matched case either
    // returns a binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes several root views for one layout. A null or empty array returns null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout of this module, a null tag on the first view still throws. Otherwise every path
    // of this overload returns null, because no switch follows the tag check.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 rather than throwing. The same value is returned for an unknown tag, so
    // callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // Both variants resolve to the same id. For example, "layout-v26/device_list_item_status_0"
    // and "layout/device_list_item_status_0" both return R.layout.device_list_item_status.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. An unknown tag therefore yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. Ids 0 to 8 resolve to names, while 9 or a
    // negative id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of mappers added. Each call builds new instances rather
    // than reusing shared ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.module.base.DataBinderMapperImpl());
    result.add(new com.module.basicfunction.DataBinderMapperImpl());
    result.add(new com.module.videoplayer.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    /**
     * Holds 9 entries, keyed 0 through 8. Key 0 maps to "_all"; "viewModel" and "viewmodel" are
     * separate entries with separate ids, 6 and 7.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actviewmodel");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "data");
      sKeys.put(4, "filterItem");
      sKeys.put(5, "mode");
      sKeys.put(6, "viewModel");
      sKeys.put(7, "viewmodel");
      sKeys.put(8, "voiceItem");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * The capacity of 22 is the 19 layouts plus one extra tag each for the three layouts with a
     * layout-v26 variant.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // The keys are exactly the tag strings that getDataBinder compares against. If a tag here
      // changed without the matching switch case, getLayoutId and getDataBinder would disagree for
      // that layout.
      sKeys.put("layout/activity_full_screen_live_0", R.layout.activity_full_screen_live);
      sKeys.put("layout/device_list_doorbell_item_0", R.layout.device_list_doorbell_item);
      sKeys.put("layout/device_list_item_0", R.layout.device_list_item);
      sKeys.put("layout/device_list_item_status_0", R.layout.device_list_item_status);
      sKeys.put("layout-v26/device_list_item_status_0", R.layout.device_list_item_status);
      sKeys.put("layout/device_list_nvr_channel_item_0", R.layout.device_list_nvr_channel_item);
      sKeys.put("layout/device_list_nvr_channel_item_status_0", R.layout.device_list_nvr_channel_item_status);
      sKeys.put("layout-v26/device_list_nvr_channel_item_status_0", R.layout.device_list_nvr_channel_item_status);
      sKeys.put("layout/device_list_nvr_grid_item_0", R.layout.device_list_nvr_grid_item);
      sKeys.put("layout-v26/device_list_nvr_item_0", R.layout.device_list_nvr_item);
      sKeys.put("layout/device_list_nvr_item_0", R.layout.device_list_nvr_item);
      sKeys.put("layout/device_list_nvr_item_status_0", R.layout.device_list_nvr_item_status);
      sKeys.put("layout/fragment_dev_list_0", R.layout.fragment_dev_list);
      sKeys.put("layout/include_video_function_0", R.layout.include_video_function);
      sKeys.put("layout/item_full_screen_doorbell_0", R.layout.item_full_screen_doorbell);
      sKeys.put("layout/item_full_screen_live_0", R.layout.item_full_screen_live);
      sKeys.put("layout/item_full_screen_nvr_0", R.layout.item_full_screen_nvr);
      sKeys.put("layout/layout_alarm_include_0", R.layout.layout_alarm_include);
      sKeys.put("layout/layout_alarm_include2_0", R.layout.layout_alarm_include2);
      sKeys.put("layout/layout_sort_device_item_0", R.layout.layout_sort_device_item);
      sKeys.put("layout/layout_title_land_0", R.layout.layout_title_land);
      sKeys.put("layout/video_item_view_0", R.layout.video_item_view);
    }
  }
}
