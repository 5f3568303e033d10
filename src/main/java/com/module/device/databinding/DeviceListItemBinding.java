/*
 * Abstract data binding for a camera row of the device list: the constructor keeps a final
 * reference to each view and to the two nested include bindings, and mDeviceItem holds the
 * CloudDeviceItem that the layout's binding expressions read.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.videoplayer.RSSurfaceView;

import app.alert.state.CloudDeviceItem;

/**
 * Binding of a camera row in the device list: the name and status line above a video card that
 * holds the status, alarm and video-function includes.
 */
public abstract class DeviceListItemBinding extends ViewDataBinding {
  /**
   * Nested binding of the alarm include; its own views are reached through it, not through fields
   * here.
   */
  @NonNull
  public final LayoutAlarmIncludeBinding layoutAlarmInclude;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final DeviceListItemStatusBinding deviceStatusInclude;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RSSurfaceView surfaceView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final CardView cardView;

  /**
   * Bindable and protected, so only subclasses store the row's item here; as a Java object field
   * it is null until set.
   */
  @Bindable
  protected CloudDeviceItem mDeviceItem;

  /**
   * Protected: the binding is made by a subclass, which passes in the views already found in the
   * inflated row.
   */
  protected DeviceListItemBinding(Object _bindingComponent, View _root,
      LayoutAlarmIncludeBinding layoutAlarmInclude, TextView nameText,
      DeviceListItemStatusBinding deviceStatusInclude, ImageView coverImage,
      LinearLayout infoLayout, LinearLayout optionLayout, ImageView stateIcon,
      ProgressBar loadingProgress, RSSurfaceView surfaceView, TextView statusText,
      TextView tipText, CardView cardView) {
    // 20 observed LiveData slots, one per bit the Impl registers.
    super(_bindingComponent, _root, 20);
    // Every view field is final, so a row keeps the same views for the binding's life.
    this.layoutAlarmInclude = layoutAlarmInclude;
    this.nameText = nameText;
    this.deviceStatusInclude = deviceStatusInclude;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.optionLayout = optionLayout;
    this.stateIcon = stateIcon;
    this.loadingProgress = loadingProgress;
    this.surfaceView = surfaceView;
    this.statusText = statusText;
    this.tipText = tipText;
    this.cardView = cardView;
  }
}
