package com.module.device.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the AP mode change screen. The app bar's views are reached through appbarBinding, not
 * through fields of this class.
 */
public final class FragmentChangeApModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appbarBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView descriptionText;

  /**
   * Each argument is stored unchanged, and getRoot returns rootView.
   */
  public FragmentChangeApModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAddDeviceAppbarBinding appbarBinding, @NonNull TextView titleText,
      @NonNull MaterialButton nextButton, @NonNull ImageView iconImage,
      @NonNull FrameLayout contentFrame, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.appbarBinding = appbarBinding;
    this.titleText = titleText;
    this.nextButton = nextButton;
    this.iconImage = iconImage;
    this.contentFrame = contentFrame;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
