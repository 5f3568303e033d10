/*
 * Declares the typed references of the doorbell playback screen: its layouts, tab bar, three frame
 * containers, three included bindings for controls, video and the full screen title bar, and a
 * chronometer, along with two bindable view models. The getters expose three frames and the video
 * include under layout-id names that differ from the field names; for example, getFragmentFrame
 * returns bottomFrame and getDownloadFile returns topFrame. The only abstract method is
 * setVideoLineViewModel, which a subclass implements.
 */
package com.client.doorbell.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.client.doorbell.playback.DoorbellPlaybackViewModel;
import com.google.android.material.tabs.TabLayout;
import com.module.basicfunction.databinding.LayoutPlaybackCtrlBinding;
import com.module.basicfunction.databinding.PlaybackTitleBarDoorbellFullscreenBinding;
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel;

public abstract class DoorbellPlaybackFragBinding extends ViewDataBinding {
  /**
   * Always 0, because the static block assigns it once and the field is final.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout middleFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final LayoutPlaybackCtrlBinding ctrlBinding;

  @NonNull
  public final PlaybackVideoLayoutBinding videoLayoutBinding;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final PlaybackTitleBarDoorbellFullscreenBinding titleBarBinding;

  @NonNull
  public final Chronometer playbackTimer;

  /**
   * Bindable playback view model; no setter for it is declared in this class.
   */
  @Bindable
  public DoorbellPlaybackViewModel mViewModel;

  /**
   * Bindable video line view model, set through setVideoLineViewModel.
   */
  @Bindable
  public BaseVideoLineViewModel mVideoLineViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public DoorbellPlaybackFragBinding(Object _bindingComponent, View _root,
      CoordinatorLayout coordinatorLayout, ConstraintLayout rootLayout, TabLayout tabLayout,
      FrameLayout topFrame, FrameLayout middleFrame, FrameLayout bottomFrame,
      LayoutPlaybackCtrlBinding ctrlBinding, PlaybackVideoLayoutBinding videoLayoutBinding,
      ConstraintLayout controlLayout, PlaybackTitleBarDoorbellFullscreenBinding titleBarBinding,
      Chronometer playbackTimer) {
    // Reserves 7 observable slots for the LiveData and included-binding registrations of a
    // subclass.
    super(_bindingComponent, _root, 7);
    this.coordinatorLayout = coordinatorLayout;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.topFrame = topFrame;
    this.middleFrame = middleFrame;
    this.bottomFrame = bottomFrame;
    this.ctrlBinding = ctrlBinding;
    this.videoLayoutBinding = videoLayoutBinding;
    this.controlLayout = controlLayout;
    this.titleBarBinding = titleBarBinding;
    this.playbackTimer = playbackTimer;
  }

  /** The bottom sheet container (id fl_bottom_sheet), bound as middleFrame. */
  public FrameLayout getFlBottomSheet() {
    return middleFrame;
  }

  /** The container of the child pages above the sheet (id fragment_frame), shown while no download page is open. */
  public FrameLayout getFragmentFrame() {
    return bottomFrame;
  }

  /** The container of the download page (id download_file), shown while it is open (repeating). */
  public FrameLayout getDownloadFile() {
    return topFrame;
  }

  /** The included video layout (id include_video_layout). */
  public PlaybackVideoLayoutBinding getIncludeVideoLayout() {
    return videoLayoutBinding;
  }

  /**
   * Accepts null, so an implementation has to cope with no video line model.
   */
  public abstract void setVideoLineViewModel(@Nullable BaseVideoLineViewModel videoLineViewModel);
}
