package com.module.device.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the pop-out step. It has the same three-field shape as the other pair-channel
 * bindings.
 */
public final class FragmentPairChannelPopOutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appBar;

  public FragmentPairChannelPopOutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton button, @NonNull LayoutAddDeviceAppbarBinding appBar) {
    this.rootView = rootView;
    this.button = button;
    this.appBar = appBar;
  }

  /**
   * Always returns the RelativeLayout given to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
