/*
 * Wraps the FrameLayout root of the device sort activity layout as a ViewBinding, with getRoot
 * returning that same view.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DeviceSortActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DeviceSortActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
