/*
 * Data binding base for the landscape playback tool bar. It holds the bar's two ConstraintLayouts,
 * its LinearLayout and eleven PressedImageView buttons as final fields, plus a bindable
 * ChannelPlaybackPresenter. A concrete subclass supplies setToolModel, and setVideoState only
 * forwards to it, so a presenter passed under either name reaches the same setter.
 */
package com.module.nvr.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obrora.uikit.pressed.PressedImageView;

import playback.ChannelPlaybackPresenter;

public abstract class MulPlaybackIncludeVideoLandToolBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final LinearLayout landBarLayout;

  @NonNull
  public final PressedImageView lockButton;

  @NonNull
  public final PressedImageView stopButton;

  @NonNull
  public final PressedImageView playButton;

  @NonNull
  public final PressedImageView fullScreenButton;

  @NonNull
  public final PressedImageView rotateButton;

  @NonNull
  public final PressedImageView soundButton;

  @NonNull
  public final PressedImageView captureButton;

  @NonNull
  public final PressedImageView recordButton;

  @NonNull
  public final PressedImageView snapButton;

  @NonNull
  public final PressedImageView nextButton;

  @NonNull
  public final PressedImageView zoomButton;

  @Bindable
  public ChannelPlaybackPresenter mToolModel;

  /**
   * Parameters are positional and their order is not the field order. landBarLayout comes fifth,
   * after lockButton and stopButton, and most parameters share the PressedImageView type, so
   * swapping two of them still compiles but binds the wrong view.
   */
  public MulPlaybackIncludeVideoLandToolBinding(Object _bindingComponent, View _root,
      ConstraintLayout bottomLayout, ConstraintLayout controlsLayout,
      PressedImageView lockButton, PressedImageView stopButton, LinearLayout landBarLayout,
      PressedImageView playButton, PressedImageView fullScreenButton, PressedImageView rotateButton,
      PressedImageView soundButton, PressedImageView captureButton, PressedImageView recordButton,
      PressedImageView snapButton, PressedImageView nextButton, PressedImageView zoomButton) {
    // The third argument is the number of observable local fields that ViewDataBinding tracks for
    // this binding.
    super(_bindingComponent, _root, 20);
    this.bottomLayout = bottomLayout;
    this.controlsLayout = controlsLayout;
    this.landBarLayout = landBarLayout;
    this.lockButton = lockButton;
    this.stopButton = stopButton;
    this.playButton = playButton;
    this.fullScreenButton = fullScreenButton;
    this.rotateButton = rotateButton;
    this.soundButton = soundButton;
    this.captureButton = captureButton;
    this.recordButton = recordButton;
    this.snapButton = snapButton;
    this.nextButton = nextButton;
    this.zoomButton = zoomButton;
  }

  /**
   * Implemented by the concrete binding; setVideoState routes here as well.
   */
  public abstract void setToolModel(@Nullable ChannelPlaybackPresenter toolModel);

  /** The cell binding hands its presenter on under this name. */
  public void setVideoState(@Nullable ChannelPlaybackPresenter videoState) {
    setToolModel(videoState);
  }
}
