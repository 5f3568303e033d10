/*
 * Resolves data-binding classes for this module's ten layouts. layoutIds turns an R.layout id into
 * a local index from 1 to 10, and getDataBinder switches on that index, checks the root view's tag
 * string and builds the matching BindingImpl. LayoutTagIds maps the other way, from tag to layout
 * id, for getLayoutId, and BrIdNames turns binding variable ids into names. collectDependencies
 * returns the mappers of three other modules so their layouts can be resolved as well.
 */
package com.module.albums;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.albums.databinding.AlbumsBottomBarBindingImpl;
import com.module.albums.databinding.AlbumsPreviewBottomBarBindingImpl;
import com.module.albums.databinding.AlbumsPreviewLandTopBarBindingImpl;
import com.module.albums.databinding.AlbumsPreviewSeekbarBindingImpl;
import com.module.albums.databinding.AlbumsPreviewTopBarBindingImpl;
import com.module.albums.databinding.AlbumsPreviewVpItemBindingImpl;
import com.module.albums.databinding.AlbumsTopBarBindingImpl;
import com.module.albums.databinding.FragmentAblumsVideoPagerBindingImpl;
import com.module.albums.databinding.FragmentAlbumsBindingImpl;
import com.module.albums.databinding.FragmentAlbumsPreviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get yields 0 for an absent key, so indices start at 1 and 0 means the layout
   * belongs to another mapper.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    // Indices follow the layout names in alphabetical order and must stay in step with the case
    // numbers in getDataBinder.
    layoutIds.put(R.layout.albums_bottom_bar, 1);
    layoutIds.put(R.layout.albums_preview_bottom_bar, 2);
    layoutIds.put(R.layout.albums_preview_land_top_bar, 3);
    layoutIds.put(R.layout.albums_preview_seekbar, 4);
    layoutIds.put(R.layout.albums_preview_top_bar, 5);
    layoutIds.put(R.layout.albums_preview_vp_item, 6);
    layoutIds.put(R.layout.albums_top_bar, 7);
    layoutIds.put(R.layout.fragment_ablums_video_pager, 8);
    layoutIds.put(R.layout.fragment_albums, 9);
    layoutIds.put(R.layout.fragment_albums_preview, 10);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // There are three dependencies: the base adapters mapper, the com.chad.library mapper and the
    // video player module's mapper, and the list capacity matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.module.videoplayer.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.albums_top_bar this gives 7; for a layout not registered here it gives 0, which
    // skips straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The layout root carries a tag naming its layout variant, and an untagged root cannot be
      // matched, so it fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag layout/<name>_0 of its own layout; any other tag, even one
      // from a sibling layout, raises an IllegalArgumentException that quotes the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/albums_bottom_bar_0".equals(tag)) {
            return new AlbumsBottomBarBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for albums_bottom_bar is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/albums_preview_bottom_bar_0".equals(tag)) {
            return new AlbumsPreviewBottomBarBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for albums_preview_bottom_bar is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/albums_preview_land_top_bar_0".equals(tag)) {
            return new AlbumsPreviewLandTopBarBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for albums_preview_land_top_bar is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/albums_preview_seekbar_0".equals(tag)) {
            return new AlbumsPreviewSeekbarBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for albums_preview_seekbar is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/albums_preview_top_bar_0".equals(tag)) {
            return new AlbumsPreviewTopBarBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for albums_preview_top_bar is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/albums_preview_vp_item_0".equals(tag)) {
            return new AlbumsPreviewVpItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for albums_preview_vp_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/albums_top_bar_0".equals(tag)) {
            return new AlbumsTopBarBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for albums_top_bar is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_ablums_video_pager_0".equals(tag)) {
            return new FragmentAblumsVideoPagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_ablums_video_pager is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_albums_0".equals(tag)) {
            return new FragmentAlbumsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_albums is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_albums_preview_0".equals(tag)) {
            return new FragmentAlbumsPreviewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_albums_preview is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the id.
    return null;
  }

  /**
   * A null tag and a tag absent from LayoutTagIds both give 0, so callers can treat 0 as not
   * found; for example, layout/fragment_albums_0 gives R.layout.fragment_albums.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // With several root views, an empty array or an unknown layout gives null and an untagged
    // first view throws; none of the ten layouts is built from several roots, so a tagged first
    // view also ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    if(!(layoutIds.get(layoutId) > 0)) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int id) {
    // SparseArray.get returns null for ids that are not stored here; for example, 2 gives
    // viewModel.
    return BrIdNames.brIdToName.get(id);
  }

  /**
   * This is the inverse of the tag checks in getDataBinder, and its keys must match those strings
   * exactly for getLayoutId to find them.
   */
  public static final class LayoutTagIds {

    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(10);

    static {
      tagToLayoutId.put("layout/albums_bottom_bar_0", R.layout.albums_bottom_bar);
      tagToLayoutId.put("layout/albums_preview_bottom_bar_0", R.layout.albums_preview_bottom_bar);
      tagToLayoutId.put("layout/albums_preview_land_top_bar_0", R.layout.albums_preview_land_top_bar);
      tagToLayoutId.put("layout/albums_preview_seekbar_0", R.layout.albums_preview_seekbar);
      tagToLayoutId.put("layout/albums_preview_top_bar_0", R.layout.albums_preview_top_bar);
      tagToLayoutId.put("layout/albums_preview_vp_item_0", R.layout.albums_preview_vp_item);
      tagToLayoutId.put("layout/albums_top_bar_0", R.layout.albums_top_bar);
      tagToLayoutId.put("layout/fragment_ablums_video_pager_0", R.layout.fragment_ablums_video_pager);
      tagToLayoutId.put("layout/fragment_albums_0", R.layout.fragment_albums);
      tagToLayoutId.put("layout/fragment_albums_preview_0", R.layout.fragment_albums_preview);
    }
  }

  public static final class BrIdNames {

    /**
     * Only ids 0, 1 and 2 are named, so convertBrIdToString returns null for any other id.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(3);

    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "fileType");
      brIdToName.put(2, "viewModel");
    }
  }
}
