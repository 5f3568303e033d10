package com.module.device.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the permission selection screen. All fields are final and fixed at
 * construction.
 */
public final class FragmentSelectPermissionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView permissionList;

  /**
   * Nested binding for the included title bar; its views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  public FragmentSelectPermissionsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton button, @NonNull RecyclerView permissionList,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.button = button;
    this.permissionList = permissionList;
    this.titleBar = titleBar;
  }

  /**
   * Always returns the RelativeLayout passed to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
