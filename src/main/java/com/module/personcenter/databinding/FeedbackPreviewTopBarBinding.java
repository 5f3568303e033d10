package com.module.personcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a top bar with close and more icons and a title. getRoot returns the ConstraintLayout
 * root.
 */
public final class FeedbackPreviewTopBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatTextView titleText;

  public FeedbackPreviewTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView moreIcon,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.moreIcon = moreIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
