/*
 * Declares the views of a function panel, a title and six pressable image buttons inside a
 * constraint layout, plus one bindable presenter whose setter a subclass supplies. setVideoState
 * is a second entry point that forwards to that setter, so both names reach the same subclass
 * logic.
 */
package com.module.nvr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obrora.uikit.pressed.PressedImageView;

import playback.ChannelPlaybackPresenter;

public abstract class MulPlaybackIncludeVideoFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PressedImageView functionButton1;

  @NonNull
  public final PressedImageView functionButton2;

  @NonNull
  public final PressedImageView functionButton3;

  @NonNull
  public final PressedImageView functionButton4;

  @NonNull
  public final PressedImageView functionButton5;

  @NonNull
  public final PressedImageView functionButton6;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected ChannelPlaybackPresenter mFunctionViewModel;

  public MulPlaybackIncludeVideoFunctionBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, PressedImageView functionButton1,
      PressedImageView functionButton2, PressedImageView functionButton3,
      PressedImageView functionButton4, PressedImageView functionButton5,
      PressedImageView functionButton6, TextView titleText) {
    // Reserves seventeen local field ids for values that a subclass observes.
    super(_bindingComponent, _root, 17);
    this.rootLayout = rootLayout;
    this.functionButton1 = functionButton1;
    this.functionButton2 = functionButton2;
    this.functionButton3 = functionButton3;
    this.functionButton4 = functionButton4;
    this.functionButton5 = functionButton5;
    this.functionButton6 = functionButton6;
    this.titleText = titleText;
  }

  /**
   * Returns whatever mFunctionViewModel holds; nothing here assigns it, so that is left to the
   * subclass setter.
   */
  public ChannelPlaybackPresenter getFunctionViewModel() {
      return mFunctionViewModel;
  }

  public abstract void setFunctionViewModel(@Nullable ChannelPlaybackPresenter functionViewModel);

  /** The cell binding hands its presenter on under this name. */
  public void setVideoState(@Nullable ChannelPlaybackPresenter videoState) {
    // Forwards the value unchanged, including null.
    setFunctionViewModel(videoState);
  }
}
