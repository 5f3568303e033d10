package com.module.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that exposes only its ConstraintLayout root; it keeps no child views.
 */
public final class ActivityPdfloaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityPdfloaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
