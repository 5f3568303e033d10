/*
 * Abstract binding for the item's status include: it holds the seven views of that layout, each
 * also reachable through further field names, and a bindable play view model. A concrete subclass
 * supplies setViewModel and the binding logic. The item binding passes in its model and runs this
 * binding after its own views.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.alert.state.BasePlayViewModel;

public abstract class DeviceListNvrChannelItemStatusBinding extends ViewDataBinding {

  /**
   * Holds the model last given to setViewModel, so subclass bindings can read from it.
   */
  @Bindable
  public BasePlayViewModel mViewModel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView alarmIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout offlineLayout;

  @NonNull
  public final ConstraintLayout onlineLayout;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final LinearLayout statusContainer;

  public DeviceListNvrChannelItemStatusBinding(Object _bindingComponent, View _root
    , ConstraintLayout rootLayout, ImageView alarmIcon
    , ImageView statusIcon, ConstraintLayout offlineLayout
    , ConstraintLayout onlineLayout, TextView statusLabel
    , LinearLayout statusContainer
  ) {
    // The superclass reserves seven observable local field slots for the subclass's bindings.
    super(_bindingComponent, _root, 7);
    this.rootLayout = rootLayout;
    this.alarmIcon = alarmIcon;
    this.statusIcon = statusIcon;
    this.offlineLayout = offlineLayout;
    this.onlineLayout = onlineLayout;
    this.statusLabel = statusLabel;
    this.statusContainer = statusContainer;
    // Each alias field points at the same view instance as its main field. For example, ivAlarm
    // and statusIv both reference alarmIcon, so a change through either name affects one view.
    this.clRoot = rootLayout;
    this.ivAlarm = alarmIcon;
    this.ivStatus = statusIcon;
    this.layoutOffline = offlineLayout;
    this.layoutOnline = onlineLayout;
    this.lblStatus = statusLabel;
    this.layoutStatus = statusContainer;
    this.statusIv = alarmIcon;
    this.statusTv = statusLabel;
    this.statusMuteLayout = offlineLayout;
    this.toolsLayout = onlineLayout;
    this.statusLayout = statusContainer;
  }

  /**
   * The parent calls this with its own view model whenever that changes or on a full rebind.
   */
  // Other names the two Impl variants use for the same views of device_list_nvr_channel_item_status.
  @NonNull
  public final ConstraintLayout clRoot;
  @NonNull
  public final ImageView ivAlarm;
  @NonNull
  public final ImageView ivStatus;
  @NonNull
  public final ConstraintLayout layoutOffline;
  @NonNull
  public final ConstraintLayout layoutOnline;
  @NonNull
  public final TextView lblStatus;
  @NonNull
  public final LinearLayout layoutStatus;
  @NonNull
  public final ImageView statusIv;
  @NonNull
  public final TextView statusTv;
  @NonNull
  public final ConstraintLayout statusMuteLayout;
  @NonNull
  public final ConstraintLayout toolsLayout;
  @NonNull
  public final LinearLayout statusLayout;

  /**
   * An implementation is expected to store the model, mark its own state dirty and request a
   * rebind. Null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable BasePlayViewModel viewModel);
}
