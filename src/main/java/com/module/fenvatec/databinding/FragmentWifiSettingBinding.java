package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditLayout;

public final class FragmentWifiSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final CustomEditLayout ssidLayout;

  @NonNull
  public final CustomEditLayout passwordLayout;

  @NonNull
  public final TextView titleText;

  /**
   * ssidLayout and passwordLayout share a type, so swapping them compiles and makes ssidLayout
   * refer to the password input. Keep the order ssid, then password.
   */
  public FragmentWifiSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull MaterialButton nextButton, @NonNull CustomEditLayout ssidLayout,
      @NonNull CustomEditLayout passwordLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.nextButton = nextButton;
    this.ssidLayout = ssidLayout;
    this.passwordLayout = passwordLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
