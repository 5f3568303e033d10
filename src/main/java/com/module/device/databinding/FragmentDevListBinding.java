/*
 * Holds typed references to the device list screen's views and its DeviceListViewModel for the
 * data-binding framework. The constructor receives every view already found and keeps each in a
 * final field. The view model stays mutable, and setViewModel is left for a concrete subclass to
 * implement.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.module.device.devicelist.DeviceListViewModel;

public abstract class FragmentDevListBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton  button;

  @NonNull
  public final SwipeRefreshLayout  refreshLayout;

  @NonNull
  public final ConstraintLayout  rootLayout;

  @NonNull
  public final ImageView  backImage;

  @NonNull
  public final ImageView  addImage;

  @NonNull
  public final ImageView  scanImage;

  @NonNull
  public final ImageView  helpImage;

  @NonNull
  public final RecyclerView  deviceList;

  /**
   * A second SwipeRefreshLayout reference, held apart from refreshLayout; like every view field it
   * is set only by the constructor.
   */
  @NonNull
  public final SwipeRefreshLayout  swipeRefreshLayout;

  @Bindable
  public DeviceListViewModel mViewModel;

  public FragmentDevListBinding(Object _bindingComponent, View _root,
      MaterialButton button, SwipeRefreshLayout refreshLayout, ConstraintLayout rootLayout,
      ImageView backImage, ImageView addImage, ImageView scanImage, ImageView helpImage,
      RecyclerView deviceList, SwipeRefreshLayout swipeRefreshLayout) {
    // The 2 is handed to ViewDataBinding as its local field count.
    super(_bindingComponent, _root, 2);
    this.button = button;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.addImage = addImage;
    this.scanImage = scanImage;
    this.helpImage = helpImage;
    this.deviceList = deviceList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable DeviceListViewModel viewModel);
}
