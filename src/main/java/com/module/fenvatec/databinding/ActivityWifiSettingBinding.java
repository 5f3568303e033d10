package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root ConstraintLayout and the nested appbar binding; getRoot returns the same rootView
 * given to the constructor.
 */
public final class ActivityWifiSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appbar;

  public ActivityWifiSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FenvaTecAppbarBinding appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
