package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obrora.uikit.wave.SoundWaveView;

/**
 * Plain view binding with no variables or rebinding. It only holds the layout's views.
 */
public final class FullDuplexViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final SoundWaveView soundWaveView;

  @NonNull
  public final TextView statusText;

  /**
   * Every view must be non-null. They are stored as given, without checks.
   */
  public FullDuplexViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleText, @NonNull Guideline centerGuideline,
      @NonNull SoundWaveView soundWaveView, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.centerGuideline = centerGuideline;
    this.soundWaveView = soundWaveView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
