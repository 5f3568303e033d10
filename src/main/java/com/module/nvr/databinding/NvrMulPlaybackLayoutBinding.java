/*
 * Data binding base for the multi-channel playback screen. It exposes the root ConstraintLayout,
 * the included landscape title bar binding, the video container, the timer and the ViewPager2 of
 * video pages, plus a bindable NvrPlaybackViewModel. NvrMulPlaybackLayoutBindingImpl fills these
 * fields and implements both setters.
 */
package com.module.nvr.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.module.basicfunction.BaseActViewModel;
import com.module.basicfunction.databinding.PlaybackTitleBarLandBinding;
import com.module.nvr.playback.NvrPlaybackViewModel;

public abstract class NvrMulPlaybackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Chronometer timer;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 videoPager;

  @NonNull
  public final PlaybackTitleBarLandBinding titleBar;

  @Bindable
  public NvrPlaybackViewModel mViewModel;

  /**
   * The implementation passes its slots in an order that differs from the field order. The 2 given
   * to super is the number of observable local fields.
   */
  public NvrMulPlaybackLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, PlaybackTitleBarLandBinding titleBar,
      FrameLayout videoContainer, Chronometer timer, ViewPager2 videoPager) {
    super(_bindingComponent, _root, 2);
    this.rootLayout = rootLayout;
    this.timer = timer;
    this.videoContainer = videoContainer;
    this.videoPager = videoPager;
    this.titleBar = titleBar;
  }

  /**
   * setVariable in the implementation routes its view-model id to this setter.
   */
  public abstract void setViewModel(@Nullable NvrPlaybackViewModel viewModel);

  public abstract void setBaseViewModel(@Nullable BaseActViewModel baseViewModel);
}
