/*
 * Holds typed references to the live video screen's views and included sub-bindings, plus the
 * bindable preview view model; a subclass supplies them all through the constructor. The getters
 * at the end give several fields a second name, so one view can be reached in two ways, and
 * changing what a field holds changes both names. How the preview model reaches the views is left
 * to the subclass through setPreviewViewModel.
 */
package com.client.doorbell.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.BasePreviewViewModel;
import com.module.basicfunction.databinding.LayoutAlarmLiveIncludeBinding;
import com.module.basicfunction.databinding.LayoutLiveStatusBinding;
import com.module.basicfunction.databinding.LiveIncludeVideoPortToolDoorbell1Binding;
import com.module.videoplayer.RSSurfaceView;

public abstract class LiveVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This is the binding of an included layout, not a view; its own views are reached through it.
   */
  @NonNull
  public final LayoutLiveStatusBinding liveStatusLayout;

  @NonNull
  public final LiveIncludeVideoPortToolDoorbell1Binding portToolLayout;

  @NonNull
  public final ImageView imageViewOne;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final ImageView imageViewThree;

  @NonNull
  public final ImageView imageViewFour;

  @NonNull
  public final LayoutAlarmLiveIncludeBinding alarmLiveLayout;

  @NonNull
  public final Chronometer durationChronometer;

  @NonNull
  public final RSSurfaceView surfaceViewMain;

  @NonNull
  public final RSSurfaceView surfaceViewSub;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout overlayLayout;

  @Bindable
  public BasePreviewViewModel mPreviewViewModel;

  public LiveVideoLayoutBinding(Object _bindingComponent, View _root,
      CardView cardView, FrameLayout frameLayout, LayoutLiveStatusBinding liveStatusLayout,
      LiveIncludeVideoPortToolDoorbell1Binding portToolLayout, ImageView imageViewOne,
      ImageView imageViewTwo, ImageView imageViewThree, ImageView imageViewFour,
      LayoutAlarmLiveIncludeBinding alarmLiveLayout, Chronometer durationChronometer,
      RSSurfaceView surfaceViewMain, RSSurfaceView surfaceViewSub, RelativeLayout rootLayout,
      FrameLayout overlayLayout) {
    // 16 is the number of observable slots the base class reserves for the subclass to register
    // LiveData or observables in.
    super(_bindingComponent, _root, 16);
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.liveStatusLayout = liveStatusLayout;
    this.portToolLayout = portToolLayout;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.imageViewFour = imageViewFour;
    this.alarmLiveLayout = alarmLiveLayout;
    this.durationChronometer = durationChronometer;
    this.surfaceViewMain = surfaceViewMain;
    this.surfaceViewSub = surfaceViewSub;
    this.rootLayout = rootLayout;
    this.overlayLayout = overlayLayout;
  }

  /** The video area (id video_content), bound as frameLayout. */
  public FrameLayout getVideoContent() {
    return frameLayout;
  }

  /** The small video's card (id card_video). */
  public CardView getCardVideo() {
    return cardView;
  }

  /** The whole video frame, bound as overlayLayout. */
  public FrameLayout getFrameVideo() {
    return overlayLayout;
  }

  /**
   * The main and sub surfaces are separate fields, so getSurfaceMain and getSurfaceSub are not
   * interchangeable.
   */
  public RSSurfaceView getSurfaceMain() {
    return surfaceViewMain;
  }

  public RSSurfaceView getSurfaceSub() {
    return surfaceViewSub;
  }

  /** The split-view frame (id two_area_rl), bound as rootLayout. */
  public RelativeLayout getTwoAreaRl() {
    return rootLayout;
  }

  /** The recording timer, as the doorbell live handlers name it. */
  public Chronometer getCtrlFrame() {
    return durationChronometer;
  }

  /** The back button over the video in full screen, bound as imageViewTwo. */
  public ImageView getBtnBack() {
    return imageViewTwo;
  }

  /** The more button over the video, bound as imageViewOne. */
  public ImageView getBtnMore() {
    return imageViewOne;
  }

  public abstract void setPreviewViewModel(@Nullable BasePreviewViewModel previewViewModel);
}
