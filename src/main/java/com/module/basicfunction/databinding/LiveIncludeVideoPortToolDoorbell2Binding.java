package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.BasePreviewViewModel;

/**
 * Binding for the doorbell answer screen's portrait tool row: capture, privacy, SD, sound and HD
 * buttons in one linear layout, bound to a live preview view model.
 */
public abstract class LiveIncludeVideoPortToolDoorbell2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView captureView;

  @NonNull
  public final ImageView privacyView;

  @NonNull
  public final ImageView sdView;

  @NonNull
  public final ImageView soundView;

  @NonNull
  public final ImageView hdView;

  @NonNull
  public final LinearLayout bottomLayout;

  @Bindable
  public BasePreviewViewModel mViewModel;

  protected LiveIncludeVideoPortToolDoorbell2Binding(Object bindingComponent, View root,
      ImageView captureView, ImageView privacyView, ImageView sdView, ImageView soundView,
      ImageView hdView, LinearLayout bottomLayout) {
    // 13 observed LiveData slots (0 to 12), the ones the implementation registers.
    super(bindingComponent, root, 13);
    this.captureView = captureView;
    this.privacyView = privacyView;
    this.sdView = sdView;
    this.soundView = soundView;
    this.hdView = hdView;
    this.bottomLayout = bottomLayout;
  }

  public abstract void setViewModel(@Nullable BasePreviewViewModel viewModel);
}
