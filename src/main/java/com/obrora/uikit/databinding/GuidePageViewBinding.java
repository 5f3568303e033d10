package com.obrora.uikit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GuidePageViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView pageImage;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  /**
   * pageImage and indicatorImage are both ImageView, and titleText and contentText are both
   * TextView. Argument order must follow this signature or the views silently swap.
   */
  public GuidePageViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pageImage,
      @NonNull ImageView indicatorImage, @NonNull TextView titleText,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.pageImage = pageImage;
    this.indicatorImage = indicatorImage;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
