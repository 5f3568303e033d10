package com.module.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

/**
 * The Toolbar is the root, so getRoot and the toolbar field return the same view. The three images
 * are separate final references set at construction.
 */
public final class LayoutHomeToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final ImageFilterView avatarImage;

  public LayoutHomeToolbarBinding(@NonNull Toolbar toolbar, @NonNull ImageView startImage,
      @NonNull ImageView endImage, @NonNull ImageFilterView avatarImage) {
    this.toolbar = toolbar;
    this.startImage = startImage;
    this.endImage = endImage;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return toolbar;
  }

}
