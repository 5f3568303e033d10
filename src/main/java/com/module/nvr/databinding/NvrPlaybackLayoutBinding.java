/*
 * Data binding base for an NVR playback screen. It holds the surface view, the loading and
 * progress views, the control layout, the timer and three included bindings, plus bindable
 * NvrPlaybackViewModel and BaseActViewModel fields. The constructor stores five of these a second
 * time under other names, so both sets of names point at the same objects. A concrete subclass
 * implements the two setters.
 */
package com.module.nvr.databinding;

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
import com.module.basicfunction.databinding.PlaybackIncludeVideoFunctionBinding;
import com.module.basicfunction.databinding.PlaybackIncludeVideoLandToolBinding;
import com.module.basicfunction.databinding.PlaybackTitleBarLandBinding;
import com.module.nvr.playback.NvrPlaybackViewModel;
import com.module.videoplayer.RSSurfaceView;

public abstract class NvrPlaybackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final RSSurfaceView surfaceView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final PlaybackIncludeVideoFunctionBinding videoFunctionBar;

  @NonNull
  public final PlaybackIncludeVideoLandToolBinding landToolBar;

  @NonNull
  public final PlaybackTitleBarLandBinding titleBar;

  /**
   * These bindable fields are separate from the protected viewModel and baseViewModel fields
   * below, and which of them a setter writes is up to the subclass.
   */
  @Bindable
  public NvrPlaybackViewModel mViewModel;

  @Bindable
  public BaseActViewModel mBaseViewModel;

  /** The models as the generated NvrPlaybackLayoutBindingImpl stores and reads them. */
  protected NvrPlaybackViewModel viewModel;
  protected BaseActViewModel baseViewModel;

  // The views and included bindings under the names NvrPlaybackLayoutBindingImpl uses.
  @NonNull
  public final TextView playbackTitle;

  @NonNull
  public final ProgressBar progressTv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlaybackIncludeVideoFunctionBinding videoFunBtnBar;

  @NonNull
  public final PlaybackIncludeVideoLandToolBinding videoPortTools;

  /** The video container under the name the playback fragment uses. */
  @NonNull
  public FrameLayout getSeekBar() {
    return videoContainer;
  }

  /**
   * Parameters are positional. loadingLayout and videoContainer are both FrameLayout, so swapping
   * them would still compile and bind the wrong view.
   */
  public NvrPlaybackLayoutBinding(Object _bindingComponent, View _root,
      TextView titleView, FrameLayout loadingLayout, ProgressBar progressBar,
      ConstraintLayout controlLayout, PlaybackTitleBarLandBinding titleBar,
      FrameLayout videoContainer, PlaybackIncludeVideoFunctionBinding videoFunctionBar,
      PlaybackIncludeVideoLandToolBinding landToolBar, Chronometer timer,
      RSSurfaceView surfaceView) {
    // 14 is the observable local field count handed to ViewDataBinding.
    super(_bindingComponent, _root, 14);
    this.titleView = titleView;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.controlLayout = controlLayout;
    this.titleBar = titleBar;
    this.videoContainer = videoContainer;
    this.videoFunctionBar = videoFunctionBar;
    this.landToolBar = landToolBar;
    this.timer = timer;
    this.surfaceView = surfaceView;
    // The aliases are assigned from the same arguments, so playbackTitle is titleView, progressTv
    // is progressBar, rootView is controlLayout, videoFunBtnBar is videoFunctionBar and
    // videoPortTools is landToolBar.
    this.playbackTitle = titleView;
    this.progressTv = progressBar;
    this.rootView = controlLayout;
    this.videoFunBtnBar = videoFunctionBar;
    this.videoPortTools = landToolBar;
  }

  public abstract void setViewModel(@Nullable NvrPlaybackViewModel viewModel);

  public abstract void setBaseViewModel(@Nullable BaseActViewModel baseViewModel);
}
