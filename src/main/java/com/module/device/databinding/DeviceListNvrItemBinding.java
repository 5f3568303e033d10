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

/**
 * Holds the views of one NVR list row and the NvrItem they show; a subclass does the actual
 * binding. Every view field is final, set once in the constructor and declared non-null, so the
 * layout has to contain each of these views.
 */
public abstract class DeviceListNvrItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollableHost scrollHost;

  /**
   * Typed only as the base binding, so callers must cast it before reaching views specific to its
   * layout.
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

  /**
   * Marked bindable so a change made through the binding's setter notifies observers of this
   * property; writing the field directly does not schedule a rebind.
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
    // 22 is the number of observable slots this binding can register; a subclass must keep its
    // slot indices below it.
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
  }
}
