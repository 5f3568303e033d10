package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.module.basicfunction.talk.widget.FullDuplexView;
import com.module.basicfunction.talk.widget.HalfDuplexView;

/**
 * Talk screen binding. Full-duplex and half-duplex views exist side by side, so showing the right
 * one is the caller's job.
 */
public final class TalkFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout centerContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final FullDuplexView fullDuplexView;

  @NonNull
  public final HalfDuplexView halfDuplexView;

  /**
   * This is a nested binding, not a view. Its views are reached through its own fields, and its
   * root through getRoot().
   */
  @NonNull
  public final VoiceListLayoutBinding voiceListLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  /**
   * All twelve arguments are non-null and stored without checks. The caller must resolve each
   * view, including the nested binding, beforehand.
   */
  public TalkFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout leftContainer, @NonNull FrameLayout centerContainer,
      @NonNull FrameLayout rightContainer, @NonNull FullDuplexView fullDuplexView,
      @NonNull HalfDuplexView halfDuplexView, @NonNull VoiceListLayoutBinding voiceListLayout,
      @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView statusText, @NonNull TextView hintText) {
    this.rootLayout = rootLayout;
    this.leftContainer = leftContainer;
    this.centerContainer = centerContainer;
    this.rightContainer = rightContainer;
    this.fullDuplexView = fullDuplexView;
    this.halfDuplexView = halfDuplexView;
    this.voiceListLayout = voiceListLayout;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer layout, not the nested voice list root.
    return rootLayout;
  }

}
