/*
 * Binds the region-list layout. inflate creates it with no parent. bind finds the included app bar
 * and wraps it in its own binding, then finds the RecyclerView and the search field. It then
 * builds the binding on the LinearLayout root. The first missing id ends in a NullPointerException
 * that names it.
 */
package com.module.usermanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.module.usermanager.R;
import com.obrora.uikit.edittext.CustomEditText;

/**
 * Region list with its search field. Fields are named after the layout ids.
 */
public final class ShowFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutAppbarBinding appbar;

  @NonNull
  public final RecyclerView regionList;

  @NonNull
  public final CustomEditText searchLocationName;

  public ShowFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppbarBinding appbar,
      @NonNull RecyclerView regionList,
      @NonNull CustomEditText searchLocationName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.regionList = regionList;
    this.searchLocationName = searchLocationName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the root is returned unattached, with no parent layout
    // params.
    return bind(inflater.inflate(R.layout.show_fragment, null, false));
  }

  /**
   * Looks up every view this binding holds; the first missing id is reported.
   */
  @NonNull
  public static ShowFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbarView = ViewBindings.findChildViewById(rootView, id);
      if (appbarView == null) {
        break missingId;
      }
      // This nested bind throws for a missing app bar child before region_list or
      // search_location_name is looked up.
      LayoutAppbarBinding appbar = LayoutAppbarBinding.bind(appbarView);
      id = R.id.region_list;
      RecyclerView regionList = ViewBindings.findChildViewById(rootView, id);
      if (regionList == null) {
        break missingId;
      }
      id = R.id.search_location_name;
      CustomEditText searchLocationName = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationName == null) {
        break missingId;
      }
      // The LinearLayout root cast runs after all three lookups; any other root type throws
      // ClassCastException here.
      return new ShowFragmentBinding((LinearLayout) rootView, appbar, regionList, searchLocationName);
    }
    // Reached only by a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
