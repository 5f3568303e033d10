/*
 * Declares typed handles to the views of the playback_video_view layout and a bindable presenter
 * variable, leaving the binding logic to a subclass that implements setVideoState. The constructor
 * only stores the views it receives, getVideoState returns mVideoState as it stands, and inflate
 * builds the concrete binding through ViewDataBinding.inflateInternal with no binding component.
 */
package com.module.nvr.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import playback.ChannelPlaybackPresenter;

public abstract class PlaybackVideoViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView durationText;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final ProgressBar loadingBar;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final FrameLayout playbackFrame;
  @NonNull
  public final MulPlaybackIncludeVideoFunctionBinding functionBar;
  @NonNull
  public final MulPlaybackIncludeVideoLandToolBinding landToolBar;
  @NonNull
  public final Chronometer elapsedTimer;
  @NonNull
  public final SurfaceView surfaceView;
  /**
   * Starts null; the getter returns it as is.
   */
  @Bindable
  public ChannelPlaybackPresenter mVideoState;
  public static final int VIEW_VERSION = 0;
  public PlaybackVideoViewBinding(Object _bindingComponent, View _root,
      TextView durationText, ImageView coverImage, ProgressBar loadingBar,
      ConstraintLayout rootLayout, FrameLayout playbackFrame,
      MulPlaybackIncludeVideoFunctionBinding functionBar,
      MulPlaybackIncludeVideoLandToolBinding landToolBar, Chronometer elapsedTimer,
      SurfaceView surfaceView) {
    // The third argument reserves 14 observed-field slots, which a subclass uses as localFieldId
    // values when it registers LiveData or observables.
    super(_bindingComponent, _root, 14);
    this.durationText = durationText;
    this.coverImage = coverImage;
    this.loadingBar = loadingBar;
    this.rootLayout = rootLayout;
    this.playbackFrame = playbackFrame;
    this.functionBar = functionBar;
    this.landToolBar = landToolBar;
    this.elapsedTimer = elapsedTimer;
    this.surfaceView = surfaceView;
  }
  public abstract void setVideoState(@Nullable ChannelPlaybackPresenter videoState);

  @Nullable
  public ChannelPlaybackPresenter getVideoState() {
    return mVideoState;
  }

  @NonNull
  public static PlaybackVideoViewBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; a null root leaves it detached.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        com.module.nvr.R.layout.playback_video_view, root, attachToRoot, null);
  }
}
