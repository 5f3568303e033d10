/*
 * Maps this module's Android layout resource ids and layout tags to their data binding classes,
 * and maps binding variable ids to names. A layout id is first turned into a small local id
 * through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag string then picks which configuration
 * variant of that layout to construct: default, layout-land, layout-sw600dp-port or
 * layout-sw720dp-port. getLayoutId works in the reverse direction, from tag string to layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString resolves variable names through
 * InnerBrLookup. All tables are static, filled once by static initializers and shared by every
 * instance of the mapper.
 */
package com.module.basicfunction;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.databinding.FilterItemBindingImpl;
import com.module.basicfunction.databinding.FragmentDownloadFileBindingImpl;
import com.module.basicfunction.databinding.FragmentDownloadFileListBindingImpl;
import com.module.basicfunction.databinding.FragmentMirrorBindingImpl;
import com.module.basicfunction.databinding.FragmentPlaybackBindingImpl;
import com.module.basicfunction.databinding.FragmentPtzCtrlBindingImpl;
import com.module.basicfunction.databinding.FragmentPtzCtrlBindingLandImpl;
import com.module.basicfunction.databinding.FragmentPtzCtrlBindingSw600dpPortImpl;
import com.module.basicfunction.databinding.FragmentPtzCtrlBindingSw720dpPortImpl;
import com.module.basicfunction.databinding.FragmentSplitBindingImpl;
import com.module.basicfunction.databinding.FragmentSplitBindingLandImpl;
import com.module.basicfunction.databinding.FragmentVideolineBindingImpl;
import com.module.basicfunction.databinding.HalfDuplexViewBindingImpl;
import com.module.basicfunction.databinding.HalfDuplexViewBindingLandImpl;
import com.module.basicfunction.databinding.ItemDownloadFileBindingImpl;
import com.module.basicfunction.databinding.ItemDownloadFileListBindingImpl;
import com.module.basicfunction.databinding.ItemLullabyBindingImpl;
import com.module.basicfunction.databinding.ItemVideoImageBindingImpl;
import com.module.basicfunction.databinding.ItemVideoTimeBindingImpl;
import com.module.basicfunction.databinding.ItemVoiceLayoutBindingImpl;
import com.module.basicfunction.databinding.LayoutAlarmLiveIncludeBindingImpl;
import com.module.basicfunction.databinding.LayoutAlarmToolBindingImpl;
import com.module.basicfunction.databinding.LayoutLiveStatusBindingImpl;
import com.module.basicfunction.databinding.LayoutPlaybackCtrlBindingImpl;
import com.module.basicfunction.databinding.LayoutPlaybackStatusBindingImpl;
import com.module.basicfunction.databinding.LayoutPopupMenuItemBindingImpl;
import com.module.basicfunction.databinding.LayoutUpgradeItemBindingImpl;
import com.module.basicfunction.databinding.LayoutVideoAlarmIncludeBindingImpl;
import com.module.basicfunction.databinding.LiveIncludeVideoFunctionBindingImpl;
import com.module.basicfunction.databinding.LiveIncludeVideoLandToolBindingImpl;
import com.module.basicfunction.databinding.LiveIncludeVideoPortToolBindingImpl;
import com.module.basicfunction.databinding.LiveIncludeVideoPortToolDoorbell1BindingImpl;
import com.module.basicfunction.databinding.LiveIncludeVideoPortToolDoorbell2BindingImpl;
import com.module.basicfunction.databinding.LiveTitleBarDoorbellFullscreenBindingImpl;
import com.module.basicfunction.databinding.LiveTitleBarLandBindingImpl;
import com.module.basicfunction.databinding.LiveVideoViewBindingImpl;
import com.module.basicfunction.databinding.LullabyViewBindingImpl;
import com.module.basicfunction.databinding.LullabyViewBindingLandImpl;
import com.module.basicfunction.databinding.PanoramaFragmentBindingImpl;
import com.module.basicfunction.databinding.PlaybackIncludeVideoFunctionBindingImpl;
import com.module.basicfunction.databinding.PlaybackIncludeVideoLandToolBindingImpl;
import com.module.basicfunction.databinding.PlaybackTitleBarDoorbellFullscreenBindingImpl;
import com.module.basicfunction.databinding.PlaybackTitleBarLandBindingImpl;
import com.module.basicfunction.databinding.RecordViewBindingImpl;
import com.module.basicfunction.databinding.RecordViewBindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves bindings only for the 38 layout names registered below. For any other layout id the
 * binder methods return null and getLayoutId returns 0, so a layout from another module is not
 * resolved here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 38 without gaps, one per layout name rather than one per variant. 0 is
   * left unused because INTERNAL_LAYOUT_ID_LOOKUP.get yields 0 for a layout id it does not hold,
   * and getDataBinder treats anything not above 0 as unknown. Adding a layout needs four changes:
   * a new positive constant, a put in the static block, a case in the switch, and its tags in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_FILTERITEM = 1;

  private static final int LAYOUT_FRAGMENTDOWNLOADFILE = 2;

  private static final int LAYOUT_FRAGMENTDOWNLOADFILELIST = 3;

  private static final int LAYOUT_FRAGMENTMIRROR = 4;

  private static final int LAYOUT_FRAGMENTPLAYBACK = 5;

  private static final int LAYOUT_FRAGMENTPTZCTRL = 6;

  private static final int LAYOUT_FRAGMENTSPLIT = 7;

  private static final int LAYOUT_FRAGMENTVIDEOLINE = 8;

  private static final int LAYOUT_HALFDUPLEXVIEW = 9;

  private static final int LAYOUT_ITEMDOWNLOADFILE = 10;

  private static final int LAYOUT_ITEMDOWNLOADFILELIST = 11;

  private static final int LAYOUT_ITEMLULLABY = 12;

  private static final int LAYOUT_ITEMVIDEOIMAGE = 13;

  private static final int LAYOUT_ITEMVIDEOTIME = 14;

  private static final int LAYOUT_ITEMVOICELAYOUT = 15;

  private static final int LAYOUT_LAYOUTALARMLIVEINCLUDE = 16;

  private static final int LAYOUT_LAYOUTALARMTOOL = 17;

  private static final int LAYOUT_LAYOUTLIVESTATUS = 18;

  private static final int LAYOUT_LAYOUTPLAYBACKCTRL = 19;

  private static final int LAYOUT_LAYOUTPLAYBACKSTATUS = 20;

  private static final int LAYOUT_LAYOUTPOPUPMENUITEM = 21;

  private static final int LAYOUT_LAYOUTUPGRADEITEM = 22;

  private static final int LAYOUT_LAYOUTVIDEOALARMINCLUDE = 23;

  private static final int LAYOUT_LIVEINCLUDEVIDEOFUNCTION = 24;

  private static final int LAYOUT_LIVEINCLUDEVIDEOLANDTOOL = 25;

  private static final int LAYOUT_LIVEINCLUDEVIDEOPORTTOOL = 26;

  private static final int LAYOUT_LIVEINCLUDEVIDEOPORTTOOLDOORBELL1 = 27;

  private static final int LAYOUT_LIVEINCLUDEVIDEOPORTTOOLDOORBELL2 = 28;

  private static final int LAYOUT_LIVETITLEBARDOORBELLFULLSCREEN = 29;

  private static final int LAYOUT_LIVETITLEBARLAND = 30;

  private static final int LAYOUT_LIVEVIDEOVIEW = 31;

  private static final int LAYOUT_LULLABYVIEW = 32;

  private static final int LAYOUT_PANORAMAFRAGMENT = 33;

  private static final int LAYOUT_PLAYBACKINCLUDEVIDEOFUNCTION = 34;

  private static final int LAYOUT_PLAYBACKINCLUDEVIDEOLANDTOOL = 35;

  private static final int LAYOUT_PLAYBACKTITLEBARDOORBELLFULLSCREEN = 36;

  private static final int LAYOUT_PLAYBACKTITLEBARLAND = 37;

  private static final int LAYOUT_RECORDVIEW = 38;

  /**
   * Keyed by R.layout resource id, with the local LAYOUT_ constants as values; the capacity of 38
   * equals the number of puts below. SparseIntArray.get with one argument returns 0 for a missing
   * key, and that 0 is the not-registered signal. The field is public and mutable, so a put from
   * outside would change what getDataBinder resolves.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // All variants of a layout name share one resource id, so each name is registered once here
    // even when several tag variants exist. The variants are told apart later by the view tag, not
    // by this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item, LAYOUT_FILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_file, LAYOUT_FRAGMENTDOWNLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_file_list, LAYOUT_FRAGMENTDOWNLOADFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mirror, LAYOUT_FRAGMENTMIRROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playback, LAYOUT_FRAGMENTPLAYBACK);
    // fragment_ptz_ctrl maps to one local id here although four binding classes exist for it. The
    // switch chooses among the default, sw720dp-port, sw600dp-port and land classes by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ptz_ctrl, LAYOUT_FRAGMENTPTZCTRL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_split, LAYOUT_FRAGMENTSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videoline, LAYOUT_FRAGMENTVIDEOLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.half_duplex_view, LAYOUT_HALFDUPLEXVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_file, LAYOUT_ITEMDOWNLOADFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_file_list, LAYOUT_ITEMDOWNLOADFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lullaby, LAYOUT_ITEMLULLABY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_image, LAYOUT_ITEMVIDEOIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_time, LAYOUT_ITEMVIDEOTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voice_layout, LAYOUT_ITEMVOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alarm_live_include, LAYOUT_LAYOUTALARMLIVEINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alarm_tool, LAYOUT_LAYOUTALARMTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_status, LAYOUT_LAYOUTLIVESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_playback_ctrl, LAYOUT_LAYOUTPLAYBACKCTRL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_playback_status, LAYOUT_LAYOUTPLAYBACKSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_popup_menu_item, LAYOUT_LAYOUTPOPUPMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_upgrade_item, LAYOUT_LAYOUTUPGRADEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_alarm_include, LAYOUT_LAYOUTVIDEOALARMINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_include_video_function, LAYOUT_LIVEINCLUDEVIDEOFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_include_video_land_tool, LAYOUT_LIVEINCLUDEVIDEOLANDTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_include_video_port_tool, LAYOUT_LIVEINCLUDEVIDEOPORTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_include_video_port_tool_doorbell_1, LAYOUT_LIVEINCLUDEVIDEOPORTTOOLDOORBELL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_include_video_port_tool_doorbell_2, LAYOUT_LIVEINCLUDEVIDEOPORTTOOLDOORBELL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_title_bar_doorbell_fullscreen, LAYOUT_LIVETITLEBARDOORBELLFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_title_bar_land, LAYOUT_LIVETITLEBARLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_video_view, LAYOUT_LIVEVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lullaby_view, LAYOUT_LULLABYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panorama_fragment, LAYOUT_PANORAMAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_include_video_function, LAYOUT_PLAYBACKINCLUDEVIDEOFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_include_video_land_tool, LAYOUT_PLAYBACKINCLUDEVIDEOLANDTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_title_bar_doorbell_fullscreen, LAYOUT_PLAYBACKTITLEBARDOORBELLFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_title_bar_land, LAYOUT_PLAYBACKTITLEBARLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_view, LAYOUT_RECORDVIEW);
  }

  /**
   * Creates the binding for a single-root layout. The layout id selects a switch case, and the
   * root view's tag selects which variant class is constructed from the view and the binding
   * component. There are three outcomes: a new binding; null when the layout id is not one of the
   * 38 registered here; or an exception when the id is known but the tag is missing or matches no
   * variant. For example, R.layout.record_view gives local id 38, and a root tagged
   * "layout-land/record_view_0" yields a RecordViewBindingLandImpl.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id gives 0 here, skips the whole block and reaches the final return
    // null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A registered layout whose
      // root has no tag is a hard error rather than a null result, so an untagged view fails
      // loudly instead of being reported as unknown.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Tags have the form folder/name_0, where the folder is the variant's resource directory,
      // such as layout or layout-land, and name is the layout name. Each case compares the tag
      // against the exact strings for its variants. The switch has no default branch, but each of
      // the 38 constants has a case, so every id stored by the static block lands in one.
      switch(localizedLayoutId) {
        case  LAYOUT_FILTERITEM: {
          // equals is called on the string literal rather than on the tag, so a tag of any type
          // can be compared without a cast. A non-String tag simply fails to match and reaches the
          // IllegalArgumentException.
          if ("layout/filter_item_0".equals(tag)) {
            return new FilterItemBindingImpl(view, component);
          }
          // The message names the layout and repeats the received tag, so a view carrying another
          // layout's tag or an unlisted variant shows exactly which string it had.
          throw new IllegalArgumentException("The tag for filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADFILE: {
          if ("layout/fragment_download_file_0".equals(tag)) {
            return new FragmentDownloadFileBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_download_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADFILELIST: {
          if ("layout/fragment_download_file_list_0".equals(tag)) {
            return new FragmentDownloadFileListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_download_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMIRROR: {
          if ("layout/fragment_mirror_0".equals(tag)) {
            return new FragmentMirrorBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_mirror is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYBACK: {
          if ("layout/fragment_playback_0".equals(tag)) {
            return new FragmentPlaybackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_playback is invalid. Received: " + tag);
        }
        // Four variants share this layout and are tried in this order: default, sw720dp-port,
        // sw600dp-port, land. The strings are distinct, so at most one matches and the order does
        // not change the result. A new qualifier folder for this layout needs its own branch here
        // and its own tag in InnerLayoutIdLookup; otherwise it ends in the exception below.
        case  LAYOUT_FRAGMENTPTZCTRL: {
          if ("layout/fragment_ptz_ctrl_0".equals(tag)) {
            return new FragmentPtzCtrlBindingImpl(view, component);
          }
          if ("layout-sw720dp-port/fragment_ptz_ctrl_0".equals(tag)) {
            return new FragmentPtzCtrlBindingSw720dpPortImpl(view, component);
          }
          if ("layout-sw600dp-port/fragment_ptz_ctrl_0".equals(tag)) {
            return new FragmentPtzCtrlBindingSw600dpPortImpl(view, component);
          }
          if ("layout-land/fragment_ptz_ctrl_0".equals(tag)) {
            return new FragmentPtzCtrlBindingLandImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_ptz_ctrl is invalid. Received: " + tag);
        }
        // There are two variants, the default folder and layout-land, each with its own binding
        // class.
        case  LAYOUT_FRAGMENTSPLIT: {
          if ("layout/fragment_split_0".equals(tag)) {
            return new FragmentSplitBindingImpl(view, component);
          }
          if ("layout-land/fragment_split_0".equals(tag)) {
            return new FragmentSplitBindingLandImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_split is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLINE: {
          if ("layout/fragment_videoline_0".equals(tag)) {
            return new FragmentVideolineBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_videoline is invalid. Received: " + tag);
        }
        // Here the landscape tag is tested before the default one. As in the other multi-variant
        // cases both tags cannot match at once, so the class chosen depends only on the string the
        // view carries.
        case  LAYOUT_HALFDUPLEXVIEW: {
          if ("layout-land/half_duplex_view_0".equals(tag)) {
            return new HalfDuplexViewBindingLandImpl(view, component);
          }
          if ("layout/half_duplex_view_0".equals(tag)) {
            return new HalfDuplexViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for half_duplex_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADFILE: {
          if ("layout/item_download_file_0".equals(tag)) {
            return new ItemDownloadFileBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_download_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADFILELIST: {
          if ("layout/item_download_file_list_0".equals(tag)) {
            return new ItemDownloadFileListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_download_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLULLABY: {
          if ("layout/item_lullaby_0".equals(tag)) {
            return new ItemLullabyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_lullaby is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOIMAGE: {
          if ("layout/item_video_image_0".equals(tag)) {
            return new ItemVideoImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_video_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOTIME: {
          if ("layout/item_video_time_0".equals(tag)) {
            return new ItemVideoTimeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_video_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOICELAYOUT: {
          if ("layout/item_voice_layout_0".equals(tag)) {
            return new ItemVoiceLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_voice_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALARMLIVEINCLUDE: {
          if ("layout/layout_alarm_live_include_0".equals(tag)) {
            return new LayoutAlarmLiveIncludeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_alarm_live_include is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALARMTOOL: {
          if ("layout/layout_alarm_tool_0".equals(tag)) {
            return new LayoutAlarmToolBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_alarm_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVESTATUS: {
          if ("layout/layout_live_status_0".equals(tag)) {
            return new LayoutLiveStatusBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_live_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYBACKCTRL: {
          if ("layout/layout_playback_ctrl_0".equals(tag)) {
            return new LayoutPlaybackCtrlBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_playback_ctrl is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYBACKSTATUS: {
          if ("layout/layout_playback_status_0".equals(tag)) {
            return new LayoutPlaybackStatusBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_playback_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOPUPMENUITEM: {
          if ("layout/layout_popup_menu_item_0".equals(tag)) {
            return new LayoutPopupMenuItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_popup_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUPGRADEITEM: {
          if ("layout/layout_upgrade_item_0".equals(tag)) {
            return new LayoutUpgradeItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_upgrade_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOALARMINCLUDE: {
          if ("layout/layout_video_alarm_include_0".equals(tag)) {
            return new LayoutVideoAlarmIncludeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_video_alarm_include is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEINCLUDEVIDEOFUNCTION: {
          if ("layout/live_include_video_function_0".equals(tag)) {
            return new LiveIncludeVideoFunctionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for live_include_video_function is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEINCLUDEVIDEOLANDTOOL: {
          if ("layout/live_include_video_land_tool_0".equals(tag)) {
            return new LiveIncludeVideoLandToolBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for live_include_video_land_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEINCLUDEVIDEOPORTTOOL: {
          if ("layout/live_include_video_port_tool_0".equals(tag)) {
            return new LiveIncludeVideoPortToolBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for live_include_video_port_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEINCLUDEVIDEOPORTTOOLDOORBELL1: {
          if ("layout/live_include_video_port_tool_doorbell_1_0".equals(tag)) {
            return new LiveIncludeVideoPortToolDoorbell1BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for live_include_video_port_tool_doorbell_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEINCLUDEVIDEOPORTTOOLDOORBELL2: {
          if ("layout/live_include_video_port_tool_doorbell_2_0".equals(tag)) {
            return new LiveIncludeVideoPortToolDoorbell2BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for live_include_video_port_tool_doorbell_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVETITLEBARDOORBELLFULLSCREEN: {
          if ("layout/live_title_bar_doorbell_fullscreen_0".equals(tag)) {
            return new LiveTitleBarDoorbellFullscreenBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for live_title_bar_doorbell_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVETITLEBARLAND: {
          if ("layout/live_title_bar_land_0".equals(tag)) {
            return new LiveTitleBarLandBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for live_title_bar_land is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEVIDEOVIEW: {
          if ("layout/live_video_view_0".equals(tag)) {
            return new LiveVideoViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for live_video_view is invalid. Received: " + tag);
        }
        // Uses the same land-then-default test as half_duplex_view, with a separate binding class
        // for each folder.
        case  LAYOUT_LULLABYVIEW: {
          if ("layout-land/lullaby_view_0".equals(tag)) {
            return new LullabyViewBindingLandImpl(view, component);
          }
          if ("layout/lullaby_view_0".equals(tag)) {
            return new LullabyViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for lullaby_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PANORAMAFRAGMENT: {
          if ("layout/panorama_fragment_0".equals(tag)) {
            return new PanoramaFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for panorama_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYBACKINCLUDEVIDEOFUNCTION: {
          if ("layout/playback_include_video_function_0".equals(tag)) {
            return new PlaybackIncludeVideoFunctionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for playback_include_video_function is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYBACKINCLUDEVIDEOLANDTOOL: {
          if ("layout/playback_include_video_land_tool_0".equals(tag)) {
            return new PlaybackIncludeVideoLandToolBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for playback_include_video_land_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYBACKTITLEBARDOORBELLFULLSCREEN: {
          if ("layout/playback_title_bar_doorbell_fullscreen_0".equals(tag)) {
            return new PlaybackTitleBarDoorbellFullscreenBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for playback_title_bar_doorbell_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYBACKTITLEBARLAND: {
          if ("layout/playback_title_bar_land_0".equals(tag)) {
            return new PlaybackTitleBarLandBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for playback_title_bar_land is invalid. Received: " + tag);
        }
        // record_view follows the same land-then-default order. Its two tags are the two keys that
        // InnerLayoutIdLookup maps back to R.layout.record_view.
        case  LAYOUT_RECORDVIEW: {
          if ("layout-land/record_view_0".equals(tag)) {
            return new RecordViewBindingLandImpl(view, component);
          }
          if ("layout/record_view_0".equals(tag)) {
            return new RecordViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for record_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not registered in this module. Null means this mapper has
    // no binding for the id. The exceptions above mean something else: the layout is known but its
    // view is not tagged as expected.
    return null;
  }

  /**
   * Overload for bindings that span several root views. None of this module's layouts is handled
   * that way here, so the method returns null on every path that does not throw.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, only a registered layout id leads to the tag check; an
    // unknown id goes straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected. A missing tag on a registered layout throws,
      // just as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout id it came from, through InnerLayoutIdLookup.
   * Several tags resolve to one id: both "layout/record_view_0" and "layout-land/record_view_0"
   * give R.layout.record_view. A null tag or an unlisted tag returns 0, which marks not found.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and testing for null before unboxing avoids a
    // NullPointerException for an unlisted tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0 to 8 have names; any
   * other id, negative or above 8, gives null because SparseArray.get returns null for a missing
   * key. For example, 6 gives "viewModel" and 7 gives "viewmodel".
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call. It holds one newly created mapper from each of four other
   * packages: the data binding library's base adapters, com.chad.library, com.module.base and
   * com.module.videoplayer. The initial capacity of 4 matches the number of adds. Nothing in this
   * class calls it.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.module.base.DataBinderMapperImpl());
    result.add(new com.module.videoplayer.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names keyed by their numeric ids 0 through 8; the nine entries match the
   * capacity. Id 0 is "_all". "viewModel" and "viewmodel" are separate entries with ids 6 and 7,
   * because keys and names here are exact strings with no case folding.
   */
  public static final class InnerBrLookup {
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

  /**
   * Maps tag strings to layout resource ids, holding 45 tags for 38 layouts. fragment_ptz_ctrl
   * contributes four tags, and fragment_split, half_duplex_view, lullaby_view and record_view two
   * each, so 38 + 3 + 4 = 45. Each tag here should match a string tested in getDataBinder. A tag
   * listed here but missing from the switch would let getLayoutId succeed while getDataBinder
   * throws for the same view.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Keys use the same folder/name_0 form that getDataBinder compares against. The values are
      // resource ids, not the local LAYOUT_ constants.
      sKeys.put("layout/filter_item_0", R.layout.filter_item);
      sKeys.put("layout/fragment_download_file_0", R.layout.fragment_download_file);
      sKeys.put("layout/fragment_download_file_list_0", R.layout.fragment_download_file_list);
      sKeys.put("layout/fragment_mirror_0", R.layout.fragment_mirror);
      sKeys.put("layout/fragment_playback_0", R.layout.fragment_playback);
      // The four fragment_ptz_ctrl tags all map to the same resource id, so getLayoutId's result
      // does not show which variant was tagged; only getDataBinder tells them apart.
      sKeys.put("layout/fragment_ptz_ctrl_0", R.layout.fragment_ptz_ctrl);
      sKeys.put("layout-sw720dp-port/fragment_ptz_ctrl_0", R.layout.fragment_ptz_ctrl);
      sKeys.put("layout-sw600dp-port/fragment_ptz_ctrl_0", R.layout.fragment_ptz_ctrl);
      sKeys.put("layout-land/fragment_ptz_ctrl_0", R.layout.fragment_ptz_ctrl);
      sKeys.put("layout/fragment_split_0", R.layout.fragment_split);
      sKeys.put("layout-land/fragment_split_0", R.layout.fragment_split);
      sKeys.put("layout/fragment_videoline_0", R.layout.fragment_videoline);
      sKeys.put("layout-land/half_duplex_view_0", R.layout.half_duplex_view);
      sKeys.put("layout/half_duplex_view_0", R.layout.half_duplex_view);
      sKeys.put("layout/item_download_file_0", R.layout.item_download_file);
      sKeys.put("layout/item_download_file_list_0", R.layout.item_download_file_list);
      sKeys.put("layout/item_lullaby_0", R.layout.item_lullaby);
      sKeys.put("layout/item_video_image_0", R.layout.item_video_image);
      sKeys.put("layout/item_video_time_0", R.layout.item_video_time);
      sKeys.put("layout/item_voice_layout_0", R.layout.item_voice_layout);
      sKeys.put("layout/layout_alarm_live_include_0", R.layout.layout_alarm_live_include);
      sKeys.put("layout/layout_alarm_tool_0", R.layout.layout_alarm_tool);
      sKeys.put("layout/layout_live_status_0", R.layout.layout_live_status);
      sKeys.put("layout/layout_playback_ctrl_0", R.layout.layout_playback_ctrl);
      sKeys.put("layout/layout_playback_status_0", R.layout.layout_playback_status);
      sKeys.put("layout/layout_popup_menu_item_0", R.layout.layout_popup_menu_item);
      sKeys.put("layout/layout_upgrade_item_0", R.layout.layout_upgrade_item);
      sKeys.put("layout/layout_video_alarm_include_0", R.layout.layout_video_alarm_include);
      sKeys.put("layout/live_include_video_function_0", R.layout.live_include_video_function);
      sKeys.put("layout/live_include_video_land_tool_0", R.layout.live_include_video_land_tool);
      sKeys.put("layout/live_include_video_port_tool_0", R.layout.live_include_video_port_tool);
      sKeys.put("layout/live_include_video_port_tool_doorbell_1_0", R.layout.live_include_video_port_tool_doorbell_1);
      sKeys.put("layout/live_include_video_port_tool_doorbell_2_0", R.layout.live_include_video_port_tool_doorbell_2);
      sKeys.put("layout/live_title_bar_doorbell_fullscreen_0", R.layout.live_title_bar_doorbell_fullscreen);
      sKeys.put("layout/live_title_bar_land_0", R.layout.live_title_bar_land);
      sKeys.put("layout/live_video_view_0", R.layout.live_video_view);
      sKeys.put("layout-land/lullaby_view_0", R.layout.lullaby_view);
      sKeys.put("layout/lullaby_view_0", R.layout.lullaby_view);
      sKeys.put("layout/panorama_fragment_0", R.layout.panorama_fragment);
      sKeys.put("layout/playback_include_video_function_0", R.layout.playback_include_video_function);
      sKeys.put("layout/playback_include_video_land_tool_0", R.layout.playback_include_video_land_tool);
      sKeys.put("layout/playback_title_bar_doorbell_fullscreen_0", R.layout.playback_title_bar_doorbell_fullscreen);
      sKeys.put("layout/playback_title_bar_land_0", R.layout.playback_title_bar_land);
      // The order of puts does not matter because every key is distinct. The land and default
      // record_view tags both resolve to R.layout.record_view.
      sKeys.put("layout-land/record_view_0", R.layout.record_view);
      sKeys.put("layout/record_view_0", R.layout.record_view);
    }
  }
}
