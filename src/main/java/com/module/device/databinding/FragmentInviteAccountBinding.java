/*
 * Holds the invite-account screen's root, button, input layout and title bar binding in final
 * fields. Views enter only through the constructor, so the caller finds them first, and getRoot
 * returns the RelativeLayout it received.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditLayout;

public final class FragmentInviteAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CustomEditLayout inputLayout;

  /**
   * Typed as LayoutTitleBarBinding, unlike the LayoutAddDeviceAppbarBinding app bars bound
   * elsewhere in this package.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  public FragmentInviteAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton button, @NonNull CustomEditLayout inputLayout,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.button = button;
    this.inputLayout = inputLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
