/*
 * Resolves which binding class to build for each of this module's layouts, and answers the reverse
 * and naming queries of the androidx data-binding mapper contract. A layout resource id is first
 * turned into a local index through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that
 * index, checks the root view's tag string, and constructs the matching binding implementation.
 * getLayoutId runs the other way, from a tag string to a resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString names variable ids through InnerBrLookup. All three tables are filled in
 * static initialisers, so they are complete before any method here can read them.
 * collectDependencies lists four further mappers from other packages.
 */
package com.module.fenvatec;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.fenvatec.databinding.ActivityZoneFunDescBindingImpl;
import com.module.fenvatec.databinding.ActivityZoneLandToolsBindingImpl;
import com.module.fenvatec.databinding.ActivityZoneTopBarBindingImpl;
import com.module.fenvatec.databinding.ChannelItemBindingImpl;
import com.module.fenvatec.databinding.DoorbellZoneTopBarBindingImpl;
import com.module.fenvatec.databinding.EventRvItemBindingImpl;
import com.module.fenvatec.databinding.FragmentActivityZoneBindingImpl;
import com.module.fenvatec.databinding.FragmentAutoCalibrationBindingImpl;
import com.module.fenvatec.databinding.FragmentDoorbellZoneBindingImpl;
import com.module.fenvatec.databinding.FragmentQuavoLixBindingImpl;
import com.module.fenvatec.databinding.FragmentEvriVoBindingImpl;
import com.module.fenvatec.databinding.ItemAddScheduleBindingImpl;
import com.module.fenvatec.databinding.ItemCheckBoxBindingImpl;
import com.module.fenvatec.databinding.ItemExpandLayoutBindingImpl;
import com.module.fenvatec.databinding.ItemExpandTextLayoutBindingImpl;
import com.module.fenvatec.databinding.ItemImageBindingImpl;
import com.module.fenvatec.databinding.ItemIndicatorSeekBarBindingImpl;
import com.module.fenvatec.databinding.ItemInfoBtnBindingImpl;
import com.module.fenvatec.databinding.ItemInfoTextBindingImpl;
import com.module.fenvatec.databinding.ItemInfoTitleBindingImpl;
import com.module.fenvatec.databinding.ItemListBindingImpl;
import com.module.fenvatec.databinding.ItemNextBindingImpl;
import com.module.fenvatec.databinding.ItemNextGridBindingImpl;
import com.module.fenvatec.databinding.ItemNodeListBindingImpl;
import com.module.fenvatec.databinding.ItemRoundRectBindingImpl;
import com.module.fenvatec.databinding.ItemRoundRectListBindingImpl;
import com.module.fenvatec.databinding.ItemScheduleFootBindingImpl;
import com.module.fenvatec.databinding.ItemScheduleListBindingImpl;
import com.module.fenvatec.databinding.ItemSettingGridBindingImpl;
import com.module.fenvatec.databinding.ItemSettingListBindingImpl;
import com.module.fenvatec.databinding.ItemSingleCheckBindingImpl;
import com.module.fenvatec.databinding.ItemSingleCheckExpandBindingImpl;
import com.module.fenvatec.databinding.ItemSingleTextLayoutBindingImpl;
import com.module.fenvatec.databinding.ItemSwitchBindingImpl;
import com.module.fenvatec.databinding.ItemSwitchLayoutBindingImpl;
import com.module.fenvatec.databinding.ItemSwitchTipsBindingImpl;
import com.module.fenvatec.databinding.ItemTextBindingImpl;
import com.module.fenvatec.databinding.RemoteCustomRadioButtonBindingImpl;
import com.module.fenvatec.databinding.RemoteRadioButtonBindingImpl;
import com.module.fenvatec.databinding.FenvaTecFootBindingImpl;
import com.module.fenvatec.databinding.FenvaTecFragmentBindingImpl;
import com.module.fenvatec.databinding.EvriVoFuncLayoutBindingImpl;
import com.module.fenvatec.databinding.EvriVoLandToolbarBindingImpl;
import com.module.fenvatec.databinding.EvriVoPorToolbarBindingImpl;
import com.module.fenvatec.databinding.TabItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements DataBinderMapper for the layouts listed below. Each supported layout needs four
 * entries kept in step: a local index constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch
 * case in getDataBinder, and a tag entry in InnerLayoutIdLookup. Missing one of these makes that
 * layout return null, throw, or resolve inconsistently.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 45 with no gaps, and 0 is never assigned. SparseIntArray.get
   * returns 0 for a key it does not hold, and getDataBinder reads 0 as "not a layout of this
   * mapper". A new layout should take the next free number, here 46.
   */
  private static final int LAYOUT_ACTIVITYZONEFUNDESC = 1;

  private static final int LAYOUT_ACTIVITYZONELANDTOOLS = 2;

  private static final int LAYOUT_ACTIVITYZONETOPBAR = 3;

  private static final int LAYOUT_CHANNELITEM = 4;

  private static final int LAYOUT_DOORBELLZONETOPBAR = 5;

  private static final int LAYOUT_EVENTRVITEM = 6;

  private static final int LAYOUT_FRAGMENTACTIVITYZONE = 7;

  private static final int LAYOUT_FRAGMENTAUTOCALIBRATION = 8;

  private static final int LAYOUT_FRAGMENTDOORBELLZONE = 9;

  /**
   * Index 10 pairs the fragment_privacy_zone layout with FragmentQuavoLixBindingImpl in the
   * switch. The constant is named after the layout, not after the binding class.
   */
  private static final int LAYOUT_FRAGMENTPRIVACYZONE = 10;

  /**
   * Index 11 pairs fragment_smart_zone with FragmentEvriVoBindingImpl. As with index 10, the
   * layout name and the class name differ, so searching by one will not find the other.
   */
  private static final int LAYOUT_FRAGMENTSMARTZONE = 11;

  private static final int LAYOUT_ITEMADDSCHEDULE = 12;

  private static final int LAYOUT_ITEMCHECKBOX = 13;

  private static final int LAYOUT_ITEMEXPANDLAYOUT = 14;

  private static final int LAYOUT_ITEMEXPANDTEXTLAYOUT = 15;

  private static final int LAYOUT_ITEMIMAGE = 16;

  private static final int LAYOUT_ITEMINDICATORSEEKBAR = 17;

  private static final int LAYOUT_ITEMINFOBTN = 18;

  private static final int LAYOUT_ITEMINFOTEXT = 19;

  private static final int LAYOUT_ITEMINFOTITLE = 20;

  private static final int LAYOUT_ITEMLIST = 21;

  private static final int LAYOUT_ITEMNEXT = 22;

  private static final int LAYOUT_ITEMNEXTGRID = 23;

  private static final int LAYOUT_ITEMNODELIST = 24;

  private static final int LAYOUT_ITEMROUNDRECT = 25;

  private static final int LAYOUT_ITEMROUNDRECTLIST = 26;

  private static final int LAYOUT_ITEMSCHEDULEFOOT = 27;

  private static final int LAYOUT_ITEMSCHEDULELIST = 28;

  private static final int LAYOUT_ITEMSETTINGGRID = 29;

  private static final int LAYOUT_ITEMSETTINGLIST = 30;

  private static final int LAYOUT_ITEMSINGLECHECK = 31;

  private static final int LAYOUT_ITEMSINGLECHECKEXPAND = 32;

  private static final int LAYOUT_ITEMSINGLETEXTLAYOUT = 33;

  private static final int LAYOUT_ITEMSWITCH = 34;

  private static final int LAYOUT_ITEMSWITCHLAYOUT = 35;

  private static final int LAYOUT_ITEMSWITCHTIPS = 36;

  private static final int LAYOUT_ITEMTEXT = 37;

  private static final int LAYOUT_REMOTECUSTOMRADIOBUTTON = 38;

  private static final int LAYOUT_REMOTERADIOBUTTON = 39;

  /**
   * Indices 40 and 41 pair the remote_setting_foot and remote_setting_fragment layouts with
   * FenvaTecFootBindingImpl and FenvaTecFragmentBindingImpl respectively.
   */
  private static final int LAYOUT_REMOTESETTINGFOOT = 40;

  private static final int LAYOUT_REMOTESETTINGFRAGMENT = 41;

  /**
   * Indices 42 to 44 pair the three smart_zone layouts with classes whose names begin with EvriVo.
   */
  private static final int LAYOUT_SMARTZONEFUNCLAYOUT = 42;

  private static final int LAYOUT_SMARTZONELANDTOOLBAR = 43;

  private static final int LAYOUT_SMARTZONEPORTOOLBAR = 44;

  /**
   * 45 is both the highest index and the number of layouts. That is why INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup are created with an initial capacity of 45. The capacity is only a
   * starting size, so a further entry still fits and the table grows.
   */
  private static final int LAYOUT_TABITEM = 45;

  // Maps R.layout ids to the local indices used by getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Keys are resource ids from R.layout and values are the local indices above. Each pairing
    // here must agree with the case that builds the binding. Pointing a layout at the wrong index
    // would make a correctly tagged view fail that case's tag check and throw
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zone_fun_desc, LAYOUT_ACTIVITYZONEFUNDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zone_land_tools, LAYOUT_ACTIVITYZONELANDTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zone_top_bar, LAYOUT_ACTIVITYZONETOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_item, LAYOUT_CHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorbell_zone_top_bar, LAYOUT_DOORBELLZONETOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_rv_item, LAYOUT_EVENTRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_zone, LAYOUT_FRAGMENTACTIVITYZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_calibration, LAYOUT_FRAGMENTAUTOCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_doorbell_zone, LAYOUT_FRAGMENTDOORBELLZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_zone, LAYOUT_FRAGMENTPRIVACYZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_zone, LAYOUT_FRAGMENTSMARTZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_schedule, LAYOUT_ITEMADDSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_box, LAYOUT_ITEMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expand_layout, LAYOUT_ITEMEXPANDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expand_text_layout, LAYOUT_ITEMEXPANDTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_indicator_seek_bar, LAYOUT_ITEMINDICATORSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_btn, LAYOUT_ITEMINFOBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_text, LAYOUT_ITEMINFOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_title, LAYOUT_ITEMINFOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list, LAYOUT_ITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_next, LAYOUT_ITEMNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_next_grid, LAYOUT_ITEMNEXTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_node_list, LAYOUT_ITEMNODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_rect, LAYOUT_ITEMROUNDRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_rect_list, LAYOUT_ITEMROUNDRECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_foot, LAYOUT_ITEMSCHEDULEFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_list, LAYOUT_ITEMSCHEDULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_grid, LAYOUT_ITEMSETTINGGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_list, LAYOUT_ITEMSETTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_check, LAYOUT_ITEMSINGLECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_check_expand, LAYOUT_ITEMSINGLECHECKEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_text_layout, LAYOUT_ITEMSINGLETEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch, LAYOUT_ITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_layout, LAYOUT_ITEMSWITCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_tips, LAYOUT_ITEMSWITCHTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_custom_radio_button, LAYOUT_REMOTECUSTOMRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_radio_button, LAYOUT_REMOTERADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_setting_foot, LAYOUT_REMOTESETTINGFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_setting_fragment, LAYOUT_REMOTESETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_zone_func_layout, LAYOUT_SMARTZONEFUNCLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_zone_land_toolbar, LAYOUT_SMARTZONELANDTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_zone_por_toolbar, LAYOUT_SMARTZONEPORTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item, LAYOUT_TABITEM);
  }

  /**
   * Resolves a single root view to its binding. It returns null for layout ids this mapper does
   * not hold. It throws for a held layout whose root tag is missing or is not the exact expected
   * string.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table comes back as 0 and skips straight to the final return
    // null. For example, R.layout.tab_item gives 45 and reaches the TabItemBindingImpl case, while
    // a layout id belonging to a dependency mapper gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be held here. Views of layouts from
      // other mappers are therefore never required to carry a tag by this method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A held layout whose root has no tag cannot be matched to a binding. It fails with an
        // unchecked exception instead of returning null, so the caller does not silently get no
        // binding.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. If the tag equals the expected literal, the binding is
      // constructed from the view and component. Otherwise an IllegalArgumentException naming the
      // layout and the received tag is thrown. Since every case returns or throws, no case falls
      // through into the next, and indices 1 to 45 never reach the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYZONEFUNDESC: {
          // Calling equals on the literal keeps the comparison free of null handling. The tag is
          // an Object, so a non-String tag never matches. For example, a tag of
          // "layout/activity_zone_fun_desc_1" differs in its last character and is rejected below.
          if ("layout/activity_zone_fun_desc_0".equals(tag)) {
            return new ActivityZoneFunDescBindingImpl(view, component);
          }
          // The message carries the received tag. A mismatch can then be traced to the layout file
          // that set it, or to a view from the wrong layout being passed with this layout id.
          throw new IllegalArgumentException("The tag for activity_zone_fun_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZONELANDTOOLS: {
          if ("layout/activity_zone_land_tools_0".equals(tag)) {
            return new ActivityZoneLandToolsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_zone_land_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZONETOPBAR: {
          if ("layout/activity_zone_top_bar_0".equals(tag)) {
            return new ActivityZoneTopBarBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_zone_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELITEM: {
          if ("layout/channel_item_0".equals(tag)) {
            return new ChannelItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOORBELLZONETOPBAR: {
          if ("layout/doorbell_zone_top_bar_0".equals(tag)) {
            return new DoorbellZoneTopBarBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for doorbell_zone_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTRVITEM: {
          if ("layout/event_rv_item_0".equals(tag)) {
            return new EventRvItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for event_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYZONE: {
          if ("layout/fragment_activity_zone_0".equals(tag)) {
            return new FragmentActivityZoneBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOCALIBRATION: {
          if ("layout/fragment_auto_calibration_0".equals(tag)) {
            return new FragmentAutoCalibrationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_calibration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOORBELLZONE: {
          if ("layout/fragment_doorbell_zone_0".equals(tag)) {
            return new FragmentDoorbellZoneBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_doorbell_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYZONE: {
          if ("layout/fragment_privacy_zone_0".equals(tag)) {
            // FragmentQuavoLixBindingImpl is built for the tag of fragment_privacy_zone. Renaming
            // either the layout or that class means updating this case, the constant pairing and
            // the InnerLayoutIdLookup key together.
            return new FragmentQuavoLixBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTZONE: {
          if ("layout/fragment_smart_zone_0".equals(tag)) {
            // FragmentEvriVoBindingImpl is built for the fragment_smart_zone tag. Its naming
            // differs from the layout in the same way as index 10.
            return new FragmentEvriVoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDSCHEDULE: {
          if ("layout/item_add_schedule_0".equals(tag)) {
            return new ItemAddScheduleBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_add_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKBOX: {
          if ("layout/item_check_box_0".equals(tag)) {
            return new ItemCheckBoxBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_check_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPANDLAYOUT: {
          if ("layout/item_expand_layout_0".equals(tag)) {
            return new ItemExpandLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_expand_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPANDTEXTLAYOUT: {
          if ("layout/item_expand_text_layout_0".equals(tag)) {
            return new ItemExpandTextLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_expand_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDICATORSEEKBAR: {
          if ("layout/item_indicator_seek_bar_0".equals(tag)) {
            return new ItemIndicatorSeekBarBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_indicator_seek_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOBTN: {
          if ("layout/item_info_btn_0".equals(tag)) {
            return new ItemInfoBtnBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_info_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOTEXT: {
          if ("layout/item_info_text_0".equals(tag)) {
            return new ItemInfoTextBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_info_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOTITLE: {
          if ("layout/item_info_title_0".equals(tag)) {
            return new ItemInfoTitleBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_info_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIST: {
          if ("layout/item_list_0".equals(tag)) {
            return new ItemListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEXT: {
          if ("layout/item_next_0".equals(tag)) {
            return new ItemNextBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_next is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEXTGRID: {
          if ("layout/item_next_grid_0".equals(tag)) {
            return new ItemNextGridBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_next_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNODELIST: {
          if ("layout/item_node_list_0".equals(tag)) {
            return new ItemNodeListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_node_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUNDRECT: {
          if ("layout/item_round_rect_0".equals(tag)) {
            return new ItemRoundRectBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_round_rect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUNDRECTLIST: {
          if ("layout/item_round_rect_list_0".equals(tag)) {
            return new ItemRoundRectListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_round_rect_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULEFOOT: {
          if ("layout/item_schedule_foot_0".equals(tag)) {
            return new ItemScheduleFootBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_schedule_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULELIST: {
          if ("layout/item_schedule_list_0".equals(tag)) {
            return new ItemScheduleListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_schedule_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGGRID: {
          if ("layout/item_setting_grid_0".equals(tag)) {
            return new ItemSettingGridBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_setting_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGLIST: {
          if ("layout/item_setting_list_0".equals(tag)) {
            return new ItemSettingListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_setting_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLECHECK: {
          if ("layout/item_single_check_0".equals(tag)) {
            return new ItemSingleCheckBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_single_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLECHECKEXPAND: {
          if ("layout/item_single_check_expand_0".equals(tag)) {
            return new ItemSingleCheckExpandBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_single_check_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLETEXTLAYOUT: {
          if ("layout/item_single_text_layout_0".equals(tag)) {
            return new ItemSingleTextLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_single_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWITCH: {
          if ("layout/item_switch_0".equals(tag)) {
            return new ItemSwitchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWITCHLAYOUT: {
          if ("layout/item_switch_layout_0".equals(tag)) {
            return new ItemSwitchLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_switch_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWITCHTIPS: {
          if ("layout/item_switch_tips_0".equals(tag)) {
            return new ItemSwitchTipsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_switch_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTECUSTOMRADIOBUTTON: {
          if ("layout/remote_custom_radio_button_0".equals(tag)) {
            return new RemoteCustomRadioButtonBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for remote_custom_radio_button is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTERADIOBUTTON: {
          if ("layout/remote_radio_button_0".equals(tag)) {
            return new RemoteRadioButtonBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for remote_radio_button is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTESETTINGFOOT: {
          if ("layout/remote_setting_foot_0".equals(tag)) {
            // The remote_setting_foot tag builds FenvaTecFootBindingImpl. The following case
            // builds FenvaTecFragmentBindingImpl for remote_setting_fragment.
            return new FenvaTecFootBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for remote_setting_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTESETTINGFRAGMENT: {
          if ("layout/remote_setting_fragment_0".equals(tag)) {
            return new FenvaTecFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for remote_setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTZONEFUNCLAYOUT: {
          if ("layout/smart_zone_func_layout_0".equals(tag)) {
            // The three smart_zone layouts handled here and in the next two cases are bound by
            // EvriVoFuncLayoutBindingImpl, EvriVoLandToolbarBindingImpl and
            // EvriVoPorToolbarBindingImpl.
            return new EvriVoFuncLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for smart_zone_func_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTZONELANDTOOLBAR: {
          if ("layout/smart_zone_land_toolbar_0".equals(tag)) {
            return new EvriVoLandToolbarBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for smart_zone_land_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_SMARTZONEPORTOOLBAR: {
          if ("layout/smart_zone_por_toolbar_0".equals(tag)) {
            return new EvriVoPorToolbarBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for smart_zone_por_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEM: {
          if ("layout/tab_item_0".equals(tag)) {
            return new TabItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for tab_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id maps to 0. Returning null signals that this mapper does not
    // handle the layout.
    return null;
  }

  /**
   * Resolves a layout inflated as an array of root views. No index in this mapper has a case for
   * the array form. So after the tag check, every call ends in null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This is also what makes views[0] below
    // safe to index.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. A held layout whose first view is untagged throws
      // the same RuntimeException as the single-view form. Any tagged first view falls through to
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root view's tag string to its R.layout id, the inverse of the checks in getDataBinder.
   * It returns 0 for anything it does not know.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the HashMap, which becomes 0 here. Unboxing to int happens
    // only on the non-null branch, so an unknown tag never raises NullPointerException. For
    // example, "layout/tab_item_0" yields R.layout.tab_item, while "layout/tab_item" yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable id from InnerBrLookup.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 6, so an unknown id yields null rather
    // than an exception. For example, 6 gives "viewModel" and 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to be consulted alongside this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four mappers added below. Each call builds a new list
    // and new mapper instances, so nothing is shared between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The list keeps the mappers in the order added here. Nothing inside this class reads that
    // order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.module.base.DataBinderMapperImpl());
    result.add(new com.module.videoplayer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps variable ids 0 to 6 to their names. Within this class, convertBrIdToString is the only
   * reader.
   */
  public static final class InnerBrLookup {
    /**
     * Initial capacity 7 covers ids 0 through 6.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 holds "_all". Ids 1 to 6 follow in alphabetical order of their names, so a new name
      // placed by that order shifts the ids of every name after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "direction");
      sKeys.put(3, "directionType");
      sKeys.put(4, "filterItem");
      sKeys.put(5, "listener");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Maps each exact tag compared in getDataBinder to its R.layout id, which
   * INTERNAL_LAYOUT_ID_LOOKUP turns back into the case index. Round trip: "layout/tab_item_0"
   * gives R.layout.tab_item, which maps to 45, and the case for 45 accepts that same tag and
   * builds TabItemBindingImpl.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Holds 45 entries, one per layout, each keyed by the same string its case compares against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Every key here must be character-for-character identical to the literal in its
      // getDataBinder case. If a key differed, getLayoutId would return a layout id whose case
      // then throws IllegalArgumentException for that very tag.
      sKeys.put("layout/activity_zone_fun_desc_0", R.layout.activity_zone_fun_desc);
      sKeys.put("layout/activity_zone_land_tools_0", R.layout.activity_zone_land_tools);
      sKeys.put("layout/activity_zone_top_bar_0", R.layout.activity_zone_top_bar);
      sKeys.put("layout/channel_item_0", R.layout.channel_item);
      sKeys.put("layout/doorbell_zone_top_bar_0", R.layout.doorbell_zone_top_bar);
      sKeys.put("layout/event_rv_item_0", R.layout.event_rv_item);
      sKeys.put("layout/fragment_activity_zone_0", R.layout.fragment_activity_zone);
      sKeys.put("layout/fragment_auto_calibration_0", R.layout.fragment_auto_calibration);
      sKeys.put("layout/fragment_doorbell_zone_0", R.layout.fragment_doorbell_zone);
      sKeys.put("layout/fragment_privacy_zone_0", R.layout.fragment_privacy_zone);
      sKeys.put("layout/fragment_smart_zone_0", R.layout.fragment_smart_zone);
      sKeys.put("layout/item_add_schedule_0", R.layout.item_add_schedule);
      sKeys.put("layout/item_check_box_0", R.layout.item_check_box);
      sKeys.put("layout/item_expand_layout_0", R.layout.item_expand_layout);
      sKeys.put("layout/item_expand_text_layout_0", R.layout.item_expand_text_layout);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_indicator_seek_bar_0", R.layout.item_indicator_seek_bar);
      sKeys.put("layout/item_info_btn_0", R.layout.item_info_btn);
      sKeys.put("layout/item_info_text_0", R.layout.item_info_text);
      sKeys.put("layout/item_info_title_0", R.layout.item_info_title);
      sKeys.put("layout/item_list_0", R.layout.item_list);
      sKeys.put("layout/item_next_0", R.layout.item_next);
      sKeys.put("layout/item_next_grid_0", R.layout.item_next_grid);
      sKeys.put("layout/item_node_list_0", R.layout.item_node_list);
      sKeys.put("layout/item_round_rect_0", R.layout.item_round_rect);
      sKeys.put("layout/item_round_rect_list_0", R.layout.item_round_rect_list);
      sKeys.put("layout/item_schedule_foot_0", R.layout.item_schedule_foot);
      sKeys.put("layout/item_schedule_list_0", R.layout.item_schedule_list);
      sKeys.put("layout/item_setting_grid_0", R.layout.item_setting_grid);
      sKeys.put("layout/item_setting_list_0", R.layout.item_setting_list);
      sKeys.put("layout/item_single_check_0", R.layout.item_single_check);
      sKeys.put("layout/item_single_check_expand_0", R.layout.item_single_check_expand);
      sKeys.put("layout/item_single_text_layout_0", R.layout.item_single_text_layout);
      sKeys.put("layout/item_switch_0", R.layout.item_switch);
      sKeys.put("layout/item_switch_layout_0", R.layout.item_switch_layout);
      sKeys.put("layout/item_switch_tips_0", R.layout.item_switch_tips);
      sKeys.put("layout/item_text_0", R.layout.item_text);
      sKeys.put("layout/remote_custom_radio_button_0", R.layout.remote_custom_radio_button);
      sKeys.put("layout/remote_radio_button_0", R.layout.remote_radio_button);
      sKeys.put("layout/remote_setting_foot_0", R.layout.remote_setting_foot);
      sKeys.put("layout/remote_setting_fragment_0", R.layout.remote_setting_fragment);
      sKeys.put("layout/smart_zone_func_layout_0", R.layout.smart_zone_func_layout);
      sKeys.put("layout/smart_zone_land_toolbar_0", R.layout.smart_zone_land_toolbar);
      sKeys.put("layout/smart_zone_por_toolbar_0", R.layout.smart_zone_por_toolbar);
      // The last entry, tab_item, closes the 45 mappings. Adding a layout means a new line here
      // together with its index constant, lookup put and switch case.
      sKeys.put("layout/tab_item_0", R.layout.tab_item);
    }
  }
}
