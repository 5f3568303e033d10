package com.module.device.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the manual addition screen. All fields are final and set once in the
 * constructor.
 */
public final class FragmentManualAdditionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * This image sits outside the app bar, so it is a separate view from anything inside appBar.
   */
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appBar;

  public FragmentManualAdditionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton button, @NonNull AppCompatImageView backImage,
      @NonNull LayoutAddDeviceAppbarBinding appBar) {
    this.rootView = rootView;
    this.button = button;
    this.backImage = backImage;
    this.appBar = appBar;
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
