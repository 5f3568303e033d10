/*
 * Declares the abstract data binding for the playback fragment. It exposes the time text, player
 * and video containers, loading bar, control layout, chronometer and three included sub-bindings:
 * the land title bar, the video functions and the land tools. Two view models are bound, a
 * BasePlaybackViewModel and a BaseActViewModel, each through its own abstract setter. Each
 * included binding is reachable under two field names that refer to the same object.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.BaseActViewModel;
import com.module.basicfunction.BasePlaybackViewModel;

public abstract class FragmentPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeText;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout controlLayout;

  /**
   * Same object as titleBar, so a change made through either field shows in both.
   */
  @NonNull
  public final PlaybackTitleBarLandBinding titleBarBinding;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Same object as videoFunctionCt.
   */
  @NonNull
  public final PlaybackIncludeVideoFunctionBinding videoFunctionBinding;

  /**
   * Same object as videoLandToolCt.
   */
  @NonNull
  public final PlaybackIncludeVideoLandToolBinding landToolBinding;

  @NonNull
  public final PlaybackTitleBarLandBinding titleBar;

  @NonNull
  public final PlaybackIncludeVideoFunctionBinding videoFunctionCt;

  @NonNull
  public final PlaybackIncludeVideoLandToolBinding videoLandToolCt;

  @NonNull
  public final Chronometer chronometer;

  /**
   * Public, so assigning it directly bypasses setPlaybackViewModel and any dirty marking a
   * subclass does there.
   */
  @Bindable
  public BasePlaybackViewModel mPlaybackViewModel;

  @Bindable
  public BaseActViewModel mActViewModel;

  public FragmentPlaybackBinding(Object _bindingComponent, View _root,
      TextView timeText, FrameLayout playerContainer, ProgressBar loadingBar,
      ConstraintLayout controlLayout, PlaybackTitleBarLandBinding titleBarBinding,
      FrameLayout videoContainer, PlaybackIncludeVideoFunctionBinding videoFunctionBinding,
      PlaybackIncludeVideoLandToolBinding landToolBinding, Chronometer chronometer) {
    // 14 is the number of observable field slots the base class reserves. Local field ids
    // registered by a subclass must be below 14.
    super(_bindingComponent, _root, 14);
    this.timeText = timeText;
    this.playerContainer = playerContainer;
    this.loadingBar = loadingBar;
    this.controlLayout = controlLayout;
    this.titleBarBinding = titleBarBinding;
    this.videoContainer = videoContainer;
    this.videoFunctionBinding = videoFunctionBinding;
    this.landToolBinding = landToolBinding;
    // The implementation's names for the three included bindings.
    this.titleBar = titleBarBinding;
    this.videoFunctionCt = videoFunctionBinding;
    this.videoLandToolCt = landToolBinding;
    this.chronometer = chronometer;
  }

  public abstract void setPlaybackViewModel(@Nullable BasePlaybackViewModel playbackViewModel);

  public abstract void setActViewModel(@Nullable BaseActViewModel actViewModel);
}
