package com.module.device.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditLayout;
import com.obrora.uikit.textview.UnderlineTextView;

/**
 * View binding for the device login screen. All view references are final and fixed at
 * construction.
 */
public final class FragmentLoginDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CustomEditLayout inputLayout;

  /**
   * Nested binding for the included app bar; its views are reached through this object.
   */
  @NonNull
  public final LayoutAddDeviceAppbarBinding appBar;

  /**
   * Separate from the app bar, so it is reached directly rather than through appBar.
   */
  @NonNull
  public final UnderlineTextView forgotPasswordText;

  public FragmentLoginDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton button, @NonNull CustomEditLayout inputLayout,
      @NonNull LayoutAddDeviceAppbarBinding appBar,
      @NonNull UnderlineTextView forgotPasswordText) {
    this.rootView = rootView;
    this.button = button;
    this.inputLayout = inputLayout;
    this.appBar = appBar;
    this.forgotPasswordText = forgotPasswordText;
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
