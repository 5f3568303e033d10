package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root view; there are no child view fields.
 */
public final class ActivityLedStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Stores the root without checking it.
   */
  public ActivityLedStatusBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
