/*
 * Holds the views and two @Bindable view models of a playback tool layout as an abstract
 * ViewDataBinding. A subclass passes the binding component, the root and fifteen views to the
 * constructor. The constructor forwards the first two to ViewDataBinding and keeps each view in a
 * final field. Setting the view models is left to that subclass through the two abstract setters.
 * The getters give each positional field a role name and read the same fields, so code may use
 * either form and reach the same view.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.BaseActViewModel;
import com.module.basicfunction.BasePlaybackViewModel;
import com.obrora.uikit.pressed.PressedImageView;

public abstract class PlaybackIncludeVideoLandToolBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @Bindable
  public BasePlaybackViewModel mPlaybackViewModel;

  @NonNull
  public final PressedImageView ivFirst;

  @NonNull
  public final PressedImageView ivSecond;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final PressedImageView ivThird;

  @NonNull
  public final PressedImageView ivFourth;

  @NonNull
  public final PressedImageView ivFifth;

  @NonNull
  public final PressedImageView ivSixth;

  @NonNull
  public final PressedImageView ivSeventh;

  @NonNull
  public final PressedImageView ivEighth;

  @NonNull
  public final PressedImageView ivNinth;

  @NonNull
  public final PressedImageView ivTenth;

  @NonNull
  public final PressedImageView ivEleventh;

  @NonNull
  public final PressedImageView ivTwelfth;

  @Bindable
  public BaseActViewModel mActViewModel;

  public PlaybackIncludeVideoLandToolBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ConstraintLayout topLayout,
      PressedImageView ivFirst, PressedImageView ivSecond, LinearLayout middleLayout,
      PressedImageView ivThird, PressedImageView ivFourth, PressedImageView ivFifth,
      PressedImageView ivSixth, PressedImageView ivSeventh, PressedImageView ivEighth,
      PressedImageView ivNinth, PressedImageView ivTenth, PressedImageView ivEleventh,
      PressedImageView ivTwelfth) {
    // The third argument tells ViewDataBinding how many observed-field slots to reserve, 20 here.
    // A subclass can register observables only in slots below that count.
    super(_bindingComponent, _root, 20);
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.middleLayout = middleLayout;
    this.ivThird = ivThird;
    this.ivFourth = ivFourth;
    this.ivFifth = ivFifth;
    this.ivSixth = ivSixth;
    this.ivSeventh = ivSeventh;
    this.ivEighth = ivEighth;
    this.ivNinth = ivNinth;
    this.ivTenth = ivTenth;
    this.ivEleventh = ivEleventh;
    this.ivTwelfth = ivTwelfth;
  }

  public abstract void setPlaybackViewModel(@Nullable BasePlaybackViewModel playbackViewModel);

  public abstract void setActViewModel(@Nullable BaseActViewModel actViewModel);

  // The names the binding implementation uses for the views above, in constructor order.
  public ConstraintLayout getExpandedToolLayout() { return rootLayout; }
  public ConstraintLayout getCompactToolLayout() { return topLayout; }
  public PressedImageView getStopButton() { return ivFirst; }
  public PressedImageView getRecordButton() { return ivSecond; }
  /**
   * This is the only getter returning a LinearLayout; every button getter returns a
   * PressedImageView.
   */
  public LinearLayout getTimeLineLayout() { return middleLayout; }
  public PressedImageView getSnapshotButton() { return ivThird; }
  public PressedImageView getFullScreenButton() { return ivFourth; }
  /**
   * Each Expanded getter returns a different field than its plain counterpart, here ivFifth versus
   * ivFourth. A listener or visibility set on one button therefore does not reach the other.
   */
  public PressedImageView getExpandedFullScreenButton() { return ivFifth; }
  public PressedImageView getSoundButton() { return ivSixth; }
  public PressedImageView getExpandedSoundButton() { return ivSeventh; }
  public PressedImageView getSpeedButton() { return ivEighth; }
  public PressedImageView getPlayPauseButton() { return ivNinth; }
  public PressedImageView getExpandedPlayPauseButton() { return ivTenth; }
  public PressedImageView getRewindButton() { return ivEleventh; }
  public PressedImageView getExpandedRewindButton() { return ivTwelfth; }
}
