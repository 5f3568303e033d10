/*
 * Declares the abstract base binding for a full-screen live item whose bindable view model is a
 * CloudItem. The constructor receives two included bindings and seven views, and stores each view
 * in two final fields. A subclass reaches the same objects under either set of names.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.videoplayer.RSSurfaceView;

import app.alert.state.CloudItem;

public abstract class ItemFullScreenLiveBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAlarmIncludeBinding layoutAlarmInclude;

  @NonNull
  public final DeviceListItemStatusBinding deviceListItemStatus;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RSSurfaceView surfaceViewPrimary;

  @NonNull
  public final RSSurfaceView surfaceViewSecondary;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView cardView;

  /**
   * Holds the bindable view model. No code here assigns it.
   */
  @Bindable
  public CloudItem mViewModel;

  // The views under the names ItemFullScreenLiveBindingImpl uses.
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ProgressBar mAlarmBinding;

  @NonNull
  public final RSSurfaceView svPrimary;

  @NonNull
  public final RSSurfaceView svSecondary;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView viewStatusLayout;

  public ItemFullScreenLiveBinding(Object _bindingComponent, View _root,
      LayoutAlarmIncludeBinding layoutAlarmInclude, DeviceListItemStatusBinding deviceListItemStatus,
      ImageView imageView, ConstraintLayout rootLayout, ProgressBar progressBar,
      RSSurfaceView surfaceViewPrimary, RSSurfaceView surfaceViewSecondary, TextView titleText,
      CardView cardView) {
    // 12 is the number of observable local field slots that a subclass can register.
    super(_bindingComponent, _root, 12);
    this.layoutAlarmInclude = layoutAlarmInclude;
    this.deviceListItemStatus = deviceListItemStatus;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.surfaceViewPrimary = surfaceViewPrimary;
    this.surfaceViewSecondary = surfaceViewSecondary;
    this.titleText = titleText;
    this.cardView = cardView;
    // The aliases take the same references assigned above. Because every field is final, each pair
    // always points to one object.
    this.iv = imageView;
    this.layoutRoot = rootLayout;
    this.mAlarmBinding = progressBar;
    this.svPrimary = surfaceViewPrimary;
    this.svSecondary = surfaceViewSecondary;
    this.title = titleText;
    this.viewStatusLayout = cardView;
  }
}
