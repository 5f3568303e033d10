/*
 * Holds typed references to the views of a data-bound video line screen, plus the view model
 * variable, for a concrete subclass to use. The constructor stores each view it is given in a
 * final field. The getters below are a second set of names for seven of those fields and do no
 * lookup. Binding a model goes through setViewModel, which only forwards to the abstract
 * setVideoLineViewModel, so the subclass decides how the model reaches the views.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.basicfunction.viewmodel.BaseVideoLineViewModel;
import com.obrora.uikit.timeline.VideoTimeLine;

public abstract class FragmentVideolineBinding extends ViewDataBinding {
  @Bindable
  public BaseVideoLineViewModel mVideoLineViewModel;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final Guideline guideline;

  /**
   * This is a nested binding for an included layout rather than a single view; the views inside it
   * are reached through its own fields.
   */
  @NonNull
  public final LayoutPlaybackCtrlBinding playbackCtrl;

  @NonNull
  public final ImageView fifthImageView;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final ImageView sixthImageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final ImageView seventhImageView;

  @NonNull
  public final VideoTimeLine videoTimeLine;

  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final ConstraintLayout fourthConstraintLayout;

  public FragmentVideolineBinding(Object _bindingComponent, View _root, RelativeLayout relativeLayout,
      ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView,
      TextView firstTextView, LinearLayout linearLayout, ImageView fourthImageView,
      Guideline guideline, LayoutPlaybackCtrlBinding playbackCtrl, ImageView fifthImageView,
      RecyclerView rvVideos, ConstraintLayout firstConstraintLayout,
      ImageView sixthImageView, TextView secondTextView, ConstraintLayout secondConstraintLayout,
      ImageView seventhImageView, VideoTimeLine videoTimeLine,
      ConstraintLayout thirdConstraintLayout, TextView thirdTextView,
      ConstraintLayout fourthConstraintLayout) {
    // 24 is passed to ViewDataBinding as the number of local observable slots, so any observable a
    // subclass registers must use an index below it.
    super(_bindingComponent, _root, 24);
    this.relativeLayout = relativeLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.firstTextView = firstTextView;
    this.linearLayout = linearLayout;
    this.fourthImageView = fourthImageView;
    this.guideline = guideline;
    this.playbackCtrl = playbackCtrl;
    this.fifthImageView = fifthImageView;
    this.rvVideos = rvVideos;
    this.firstConstraintLayout = firstConstraintLayout;
    this.sixthImageView = sixthImageView;
    this.secondTextView = secondTextView;
    this.secondConstraintLayout = secondConstraintLayout;
    this.seventhImageView = seventhImageView;
    this.videoTimeLine = videoTimeLine;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.thirdTextView = thirdTextView;
    this.fourthConstraintLayout = fourthConstraintLayout;
  }

  /**
   * The annotation allows null. What binding a model actually does is left to the subclass.
   */
  public abstract void setVideoLineViewModel(@Nullable BaseVideoLineViewModel videoLineViewModel);

  // The names the video line fragment uses for the views above.
  public ImageView getCalendarButton() { return firstImageView; }
  public ImageView getFilterButton() { return secondImageView; }
  public ConstraintLayout getHeaderLayout() { return firstConstraintLayout; }
  public ConstraintLayout getTimeLineLayout() { return secondConstraintLayout; }
  /**
   * Returns the nested playback binding rather than a View, so callers reach its views through
   * that binding's fields.
   */
  public LayoutPlaybackCtrlBinding getTopBar() { return playbackCtrl; }
  public VideoTimeLine getTimeLineView() { return videoTimeLine; }
  public ImageView getPlayButton() { return thirdImageView; }

  /**
   * This is an alias for setVideoLineViewModel with no extra logic, so both entry points behave
   * the same way.
   */
  public void setViewModel(@Nullable BaseVideoLineViewModel viewModel) {
    setVideoLineViewModel(viewModel);
  }
}
