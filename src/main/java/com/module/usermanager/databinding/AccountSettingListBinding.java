package com.module.usermanager.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obrora.uikit.switcher.CustomSwitch;

/**
 * Row binding with a FrameLayout root and a switch. getRoot returns the same FrameLayout that was
 * passed in as rootView.
 */
public final class AccountSettingListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomSwitch switchView;

  /**
   * Of the constructor arguments, only rootView and switchView are stored in fields.
   */
  public AccountSettingListBinding(@NonNull FrameLayout rootView, @NonNull CustomSwitch switchView,
      @NonNull FrameLayout rootLayout, @NonNull ImageView arrow, @NonNull TextView title) {
    this.rootView = rootView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
