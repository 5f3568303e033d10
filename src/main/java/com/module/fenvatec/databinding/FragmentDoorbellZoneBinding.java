/*
 * Base data binding for the doorbell zone layout. It holds three image views, an included top bar
 * binding and a frame layout, and exposes the bound view model through getViewModel.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneViewModel;

/**
 * Abstract binding for the doorbell zone screen. The view model is stored in viewModel through a
 * subclass's setViewModel.
 */
public abstract class FragmentDoorbellZoneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageViewOne;

  @NonNull
  public final ImageView imageViewThree;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final DoorbellZoneTopBarBinding topBar;

  @Bindable
  protected DoorbellZoneViewModel mViewModel;

  /**
   * The parameter order is one, two, three, top bar, frame. Because three ImageView parameters
   * come in a row, swapping two of them still compiles.
   */
  public FragmentDoorbellZoneBinding(Object _bindingComponent, View _root,
      ImageView imageViewOne, ImageView imageViewTwo, ImageView imageViewThree,
      DoorbellZoneTopBarBinding topBar, FrameLayout frameLayout) {
    // Reserves one local field slot for an observed object, where the auto-calibration binding
    // passes 0.
    super(_bindingComponent, _root, 1);
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.topBar = topBar;
    this.frameLayout = frameLayout;
  }

  public DoorbellZoneViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable DoorbellZoneViewModel viewModel);
}
