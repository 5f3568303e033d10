/*
 * Wraps the root FrameLayout of activity_channel_sort. It holds no child view references, and
 * inflate is its only factory.
 */
package com.module.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.module.nvr.R;

/**
 * getRoot returns the same FrameLayout that was passed to the constructor.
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

  @NonNull
  public static ActivityChannelSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller attaches the view.
    return new ActivityChannelSortBinding(
        (FrameLayout) inflater.inflate(R.layout.activity_channel_sort, null, false));
  }
}
