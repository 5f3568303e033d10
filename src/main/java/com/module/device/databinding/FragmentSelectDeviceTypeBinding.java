package com.module.device.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the device type selection screen, with a LinearLayout root.
 */
public final class FragmentSelectDeviceTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appBar;

  public FragmentSelectDeviceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView typeList, @NonNull LayoutAddDeviceAppbarBinding appBar) {
    this.rootView = rootView;
    this.typeList = typeList;
    this.appBar = appBar;
  }

  /**
   * Always returns the LinearLayout passed to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
