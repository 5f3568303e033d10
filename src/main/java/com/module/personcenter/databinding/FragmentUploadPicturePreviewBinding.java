package com.module.personcenter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binds a LinearLayout root holding a nested top bar binding and a ViewPager2. getRoot returns
 * that root.
 */
public final class FragmentUploadPicturePreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FeedbackPreviewTopBarBinding topBar;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentUploadPicturePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FeedbackPreviewTopBarBinding topBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
