package com.module.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditLayout;

/**
 * View binding for the enter-device-IP screen. Every field is assigned once in the constructor and
 * never reassigned.
 */
public final class FragmentEnterDeviceIpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CustomEditLayout inputLayout;

  /**
   * Nested binding for the included app bar; its views are reached through this object.
   */
  @NonNull
  public final LayoutAddDeviceAppbarBinding appBar;

  public FragmentEnterDeviceIpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull CustomEditLayout inputLayout,
      @NonNull LayoutAddDeviceAppbarBinding appBar) {
    this.rootView = rootView;
    this.button = button;
    this.inputLayout = inputLayout;
    this.appBar = appBar;
  }

  /**
   * Returns the same ConstraintLayout on every call.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
