/*
 * Abstract binding for the albums bottom bar that holds six NonNull views passed in by its
 * subclass and a bindable AlbumsViewModel. It leaves setViewModel to the implementation, which
 * records the model and schedules a rebind.
 */
package com.module.albums.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.albums.viewmodel.AlbumsViewModel;

public abstract class AlbumsBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectAllIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout deleteLayout;

  @NonNull
  public final FrameLayout downloadLayout;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final FrameLayout shareLayout;

  /**
   * Read by executeBindings; assign it through setViewModel so the dirty bit is set and a rebind
   * is requested.
   */
  @Bindable
  public AlbumsViewModel mViewModel;

  public AlbumsBottomBarBinding(Object _bindingComponent, View _root,
      ImageView selectAllIcon, ConstraintLayout rootLayout, FrameLayout deleteLayout,
      FrameLayout downloadLayout, LinearLayout selectAllLayout, FrameLayout shareLayout) {
    // The 2 reserves two observed-field slots, which the implementation fills with the exportState
    // and loadingState LiveData.
    super(_bindingComponent, _root, 2);
    this.selectAllIcon = selectAllIcon;
    this.rootLayout = rootLayout;
    this.deleteLayout = deleteLayout;
    this.downloadLayout = downloadLayout;
    this.selectAllLayout = selectAllLayout;
    this.shareLayout = shareLayout;
  }

  public abstract void setViewModel(@Nullable AlbumsViewModel viewModel);
}
