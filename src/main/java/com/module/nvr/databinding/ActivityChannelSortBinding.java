package com.module.nvr.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose only reference is its FrameLayout root.
 */
public final class ActivityChannelSortBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityChannelSortBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
