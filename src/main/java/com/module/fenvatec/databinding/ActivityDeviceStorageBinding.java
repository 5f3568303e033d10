package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root and the nested app bar binding.
 */
public final class ActivityDeviceStorageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appbar;

  /**
   * Stores both arguments without checking them.
   */
  public ActivityDeviceStorageBinding(@NonNull LinearLayout rootView,
      @NonNull FenvaTecAppbarBinding appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
