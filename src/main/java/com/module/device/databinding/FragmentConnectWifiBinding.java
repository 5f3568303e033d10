package com.module.device.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the Wi-Fi connect screen. The app bar's views are reached through appbarBinding, not
 * through fields of this class.
 */
public final class FragmentConnectWifiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final AppCompatImageView wifiIcon;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appbarBinding;

  public FragmentConnectWifiBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull AppCompatImageView wifiIcon,
      @NonNull LayoutAddDeviceAppbarBinding appbarBinding) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.wifiIcon = wifiIcon;
    this.appbarBinding = appbarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
