/*
 * Holds typed references to the views of one NVR device list item, together with the NvrItem it is
 * bound to, for a subclass that does the binding work. The constructor receives 25 objects: 22
 * views and 3 nested bindings. It stores each one in its own field, then assigns the same
 * references again to a second set of alias fields. Every object except contentLayout can
 * therefore be reached under at least one more name. No view is copied or wrapped, so a change
 * made through an alias shows through its source field.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.alert.state.NvrItem;

import com.module.videoplayer.RSSurfaceView;
import com.obrora.uikit.nestedscroll.NestedScrollableHost;

public abstract class DeviceListNvrItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollableHost scrollHost;

  /**
   * Binding of an included layout, typed only as ViewDataBinding; alarmInclude refers to the same
   * object.
   */
  @NonNull
  public final ViewDataBinding includedBinding;

  @NonNull
  public final DeviceListNvrGridItemBinding gridItemBinding;

  @NonNull
  public final IncludeVideoFunctionBinding functionBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final LinearLayout overlayLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RSSurfaceView surfaceView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final CardView detailCardView;

  @NonNull
  public final ViewPager2 videoPager2;

  // Other names the two Impl variants use for the same views (each is the field named beside it).
  @NonNull
  public final ConstraintLayout container;
  /**
   * Same TextView as titleText; labelTextView is a third name for it.
   */
  @NonNull
  public final TextView hd;
  /**
   * Same TextView as nameText; channelNameText is a third name for it.
   */
  @NonNull
  public final TextView navMore;
  /**
   * Same TextView as timeText, also reachable as statusTextView.
   */
  @NonNull
  public final TextView navPlay;
  /**
   * Same TextView as countText, also reachable as rechargeText.
   */
  @NonNull
  public final TextView navMsg;
  @NonNull
  public final ImageView navCollapse;
  @NonNull
  public final ImageView videoCoverImage;
  @NonNull
  public final ProgressBar itemSplitLoading;
  @NonNull
  public final View videoLine;
  @NonNull
  public final LinearLayout videoLoadingLayout;
  /**
   * Holds bottomLayout, a LinearLayout, as playHintLayout also does; an alias always has the type
   * of the field it shares.
   */
  @NonNull
  public final LinearLayout videoTitleText;
  @NonNull
  public final ConstraintLayout videoTxt;
  @NonNull
  public final CardView navTalk;
  @NonNull
  public final ImageView navAdd;
  @NonNull
  public final RSSurfaceView navFull;
  @NonNull
  public final NestedScrollableHost navRecording;
  @NonNull
  public final ViewPager2 navSetting;
  @NonNull
  public final ViewDataBinding alarmInclude;
  @NonNull
  public final DeviceListNvrGridItemBinding gridItemInclude;
  @NonNull
  public final IncludeVideoFunctionBinding videoFunctionInclude;
  @NonNull
  public final CardView alarmCard;
  @NonNull
  public final TextView channelNameText;
  @NonNull
  public final TextView labelTextView;
  @NonNull
  public final TextView statusTextView;
  @NonNull
  public final TextView rechargeText;
  @NonNull
  public final ImageView modeSwitchButton;
  @NonNull
  public final ImageView offlineCoverImage;
  @NonNull
  public final ProgressBar loadingProgress;
  @NonNull
  public final LinearLayout offlineLayout;
  @NonNull
  public final ImageView playButton;
  @NonNull
  public final ImageView replayButton;
  @NonNull
  public final View shadeView;
  @NonNull
  public final CardView textCard;
  @NonNull
  public final ConstraintLayout coverLayout;
  @NonNull
  public final LinearLayout playHintLayout;
  @NonNull
  public final LinearLayout rechargeLayout;
  @NonNull
  public final ConstraintLayout functionBarLayout;

  /**
   * Declared here but never set in this class, so it stays null until it is assigned elsewhere.
   */
  @Bindable
  public NvrItem mViewModel;

  public DeviceListNvrItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, NestedScrollableHost scrollHost,
      ViewDataBinding includedBinding, DeviceListNvrGridItemBinding gridItemBinding,
      IncludeVideoFunctionBinding functionBinding, TextView titleText, ImageView thumbnailImage,
      ImageView statusImage, LinearLayout overlayLayout, LinearLayout bottomLayout,
      ImageView iconLeft, ImageView iconRight, ConstraintLayout cardContainer, View divider,
      LinearLayout infoLayout, ProgressBar loadingBar, CardView cardView, ImageView coverImage,
      RSSurfaceView surfaceView, TextView nameText, TextView timeText, TextView countText,
      CardView detailCardView, ViewPager2 videoPager2) {
    // The third argument is the number of observable local fields the base binding tracks for this
    // layout, here 22.
    super(_bindingComponent, _root, 22);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.scrollHost = scrollHost;
    this.includedBinding = includedBinding;
    this.gridItemBinding = gridItemBinding;
    this.functionBinding = functionBinding;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
    this.statusImage = statusImage;
    this.overlayLayout = overlayLayout;
    this.bottomLayout = bottomLayout;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.cardContainer = cardContainer;
    this.divider = divider;
    this.infoLayout = infoLayout;
    this.loadingBar = loadingBar;
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.surfaceView = surfaceView;
    this.nameText = nameText;
    this.timeText = timeText;
    this.countText = countText;
    this.detailCardView = detailCardView;
    this.videoPager2 = videoPager2;
    // From here on no new object is stored. Each alias gets a reference already held above: for
    // example, rootLayout is also container and coverLayout, and loadingBar is also
    // itemSplitLoading and loadingProgress.
    this.container = rootLayout;
    this.hd = titleText;
    this.navMore = nameText;
    this.navPlay = timeText;
    this.navMsg = countText;
    this.navCollapse = statusImage;
    this.videoCoverImage = coverImage;
    this.itemSplitLoading = loadingBar;
    this.videoLine = divider;
    this.videoLoadingLayout = overlayLayout;
    this.videoTitleText = bottomLayout;
    this.videoTxt = cardContainer;
    this.navTalk = cardView;
    this.navAdd = thumbnailImage;
    this.navFull = surfaceView;
    this.navRecording = scrollHost;
    this.navSetting = videoPager2;
    this.alarmInclude = includedBinding;
    this.gridItemInclude = gridItemBinding;
    this.videoFunctionInclude = functionBinding;
    this.alarmCard = detailCardView;
    // Second round of aliases. After it, titleText, nameText, timeText, countText, statusImage,
    // thumbnailImage, loadingBar, overlayLayout, bottomLayout, cardContainer, cardView, divider
    // and rootLayout each have two extra names, and the other aliased objects have one.
    this.channelNameText = nameText;
    this.labelTextView = titleText;
    this.statusTextView = timeText;
    this.rechargeText = countText;
    this.modeSwitchButton = statusImage;
    this.offlineCoverImage = thumbnailImage;
    this.loadingProgress = loadingBar;
    this.offlineLayout = overlayLayout;
    this.playButton = iconLeft;
    this.replayButton = iconRight;
    this.shadeView = divider;
    this.textCard = cardView;
    this.coverLayout = rootLayout;
    this.playHintLayout = bottomLayout;
    this.rechargeLayout = infoLayout;
    this.functionBarLayout = cardContainer;
  }
}
