package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the FrameLayout root; there are no child fields.
 */
public final class ActivitySetTimezoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Stores the root without checking it.
   */
  public ActivitySetTimezoneBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
