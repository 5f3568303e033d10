/*
 * Resolves data bindings for eight layouts of this module. layoutIds turns a layout resource id
 * into a small local id, and getDataBinder switches on that id, checks the root view's tag string
 * and builds the matching binding class. getLayoutId goes the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup. convertBrIdToString turns a bindable field id into its
 * name through InnerBrLookup. collectDependencies returns the mappers of six dependencies so their
 * layouts can be resolved alongside these. The lookup tables are filled once in static
 * initializers and only read afterwards.
 */
package com.module.nvr;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.nvr.databinding.FragmentNvrLiveBindingImpl;
import com.module.nvr.databinding.FragmentNvrMulPlaybackBindingImpl;
import com.module.nvr.databinding.FragmentNvrPlaybackBindingImpl;
import com.module.nvr.databinding.MulPlaybackIncludeVideoFunctionBindingImpl;
import com.module.nvr.databinding.MulPlaybackIncludeVideoLandToolBindingImpl;
import com.module.nvr.databinding.NvrMulPlaybackLayoutBindingImpl;
import com.module.nvr.databinding.NvrPlaybackLayoutBindingImpl;
import com.module.nvr.databinding.PlaybackVideoViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 8 and 0 is never used. SparseIntArray.get returns 0 for a missing key,
   * so getDataBinder's check for a value above 0 tells a known layout from an unknown one.
   */
  private static final int LAYOUT_FRAGMENTNVRLIVE = 1;

  private static final int LAYOUT_FRAGMENTNVRMULPLAYBACK = 2;

  private static final int LAYOUT_FRAGMENTNVRPLAYBACK = 3;

  private static final int LAYOUT_MULPLAYBACKINCLUDEVIDEOFUNCTION = 4;

  private static final int LAYOUT_MULPLAYBACKINCLUDEVIDEOLANDTOOL = 5;

  private static final int LAYOUT_NVRMULPLAYBACKLAYOUT = 6;

  private static final int LAYOUT_NVRPLAYBACKLAYOUT = 7;

  private static final int LAYOUT_PLAYBACKVIDEOVIEW = 8;


  /**
   * Keyed by R.layout id, with the local id as the value. A layout added here also needs a case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup, or the three tables fall out of step.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(com.module.nvr.R.layout.fragment_nvr_live, LAYOUT_FRAGMENTNVRLIVE);
    layoutIds.put(com.module.nvr.R.layout.fragment_nvr_mul_playback, LAYOUT_FRAGMENTNVRMULPLAYBACK);
    layoutIds.put(com.module.nvr.R.layout.fragment_nvr_playback, LAYOUT_FRAGMENTNVRPLAYBACK);
    layoutIds.put(com.module.nvr.R.layout.mul_playback_include_video_function, LAYOUT_MULPLAYBACKINCLUDEVIDEOFUNCTION);
    layoutIds.put(com.module.nvr.R.layout.mul_playback_include_video_land_tool, LAYOUT_MULPLAYBACKINCLUDEVIDEOLANDTOOL);
    layoutIds.put(com.module.nvr.R.layout.nvr_mul_playback_layout, LAYOUT_NVRMULPLAYBACKLAYOUT);
    layoutIds.put(com.module.nvr.R.layout.nvr_playback_layout, LAYOUT_NVRPLAYBACKLAYOUT);
    layoutIds.put(com.module.nvr.R.layout.playback_video_view, LAYOUT_PLAYBACKVIDEOVIEW);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The six mappers are each created fresh on every call, with the list sized exactly to hold
    // them.
    ArrayList<DataBinderMapper> result = new ArrayList<>(6);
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
    // For example, R.layout.fragment_nvr_playback gives 3, which selects
    // FragmentNvrPlaybackBindingImpl. A layout id from another module gives 0, skips the whole
    // block and ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read for layouts known here. A null tag fails with RuntimeException before
      // any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTNVRLIVE: {
          // Only this exact tag string is accepted. Any other non-null tag on a known layout
          // throws IllegalArgumentException with the received tag in the message instead of
          // falling through to null; every case below follows the same pattern.
          if ("layout/fragment_nvr_live_0".equals(tag)) {
            return new FragmentNvrLiveBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_nvr_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNVRMULPLAYBACK: {
          if ("layout/fragment_nvr_mul_playback_0".equals(tag)) {
            return new FragmentNvrMulPlaybackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_nvr_mul_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNVRPLAYBACK: {
          if ("layout/fragment_nvr_playback_0".equals(tag)) {
            return new FragmentNvrPlaybackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_nvr_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_MULPLAYBACKINCLUDEVIDEOFUNCTION: {
          if ("layout/mul_playback_include_video_function_0".equals(tag)) {
            return new MulPlaybackIncludeVideoFunctionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for mul_playback_include_video_function is invalid. Received: " + tag);
        }
        case  LAYOUT_MULPLAYBACKINCLUDEVIDEOLANDTOOL: {
          if ("layout/mul_playback_include_video_land_tool_0".equals(tag)) {
            return new MulPlaybackIncludeVideoLandToolBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for mul_playback_include_video_land_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_NVRMULPLAYBACKLAYOUT: {
          if ("layout/nvr_mul_playback_layout_0".equals(tag)) {
            return new NvrMulPlaybackLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for nvr_mul_playback_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NVRPLAYBACKLAYOUT: {
          if ("layout/nvr_playback_layout_0".equals(tag)) {
            return new NvrPlaybackLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for nvr_playback_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYBACKVIDEOVIEW: {
          if ("layout/playback_video_view_0".equals(tag)) {
            return new PlaybackVideoViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for playback_video_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIds.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. For example, "layout/nvr_playback_layout_0" gives
    // R.layout.nvr_playback_layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This array variant never builds a binding. A null or empty array returns null at once. For a
    // known layout it only requires views[0] to carry a tag, throwing if it is null, and then
    // returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Ids from 0 to 13 map to names, for example 11 to "viewModel". SparseArray.get gives null for
    // any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Fourteen bindable names keyed 0 to 13, where 0 is "_all". The names are matched exactly, so
   * "actViewModel" and "actviewmodel" are separate entries, as are "viewModel" and "viewmodel".
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actViewModel");
      sKeys.put(2, "actviewmodel");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "data");
      sKeys.put(5, "direction");
      sKeys.put(6, "directionType");
      sKeys.put(7, "filterItem");
      sKeys.put(8, "listener");
      sKeys.put(9, "mode");
      sKeys.put(10, "videoLineViewmodel");
      sKeys.put(11, "viewModel");
      sKeys.put(12, "viewmodel");
      sKeys.put(13, "voiceItem");
    }
  }

  /**
   * Reverse of layoutIds, from tag string to R.layout id, covering the same eight layouts. Each
   * key is the tag that getDataBinder accepts for that layout.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fragment_nvr_live_0", com.module.nvr.R.layout.fragment_nvr_live);
      sKeys.put("layout/fragment_nvr_mul_playback_0", com.module.nvr.R.layout.fragment_nvr_mul_playback);
      sKeys.put("layout/fragment_nvr_playback_0", com.module.nvr.R.layout.fragment_nvr_playback);
      sKeys.put("layout/mul_playback_include_video_function_0", com.module.nvr.R.layout.mul_playback_include_video_function);
      sKeys.put("layout/mul_playback_include_video_land_tool_0", com.module.nvr.R.layout.mul_playback_include_video_land_tool);
      sKeys.put("layout/nvr_mul_playback_layout_0", com.module.nvr.R.layout.nvr_mul_playback_layout);
      sKeys.put("layout/nvr_playback_layout_0", com.module.nvr.R.layout.nvr_playback_layout);
      sKeys.put("layout/playback_video_view_0", com.module.nvr.R.layout.playback_video_view);
    }
  }
}
