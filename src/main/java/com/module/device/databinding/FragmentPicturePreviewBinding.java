package com.module.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uk.co.senab.photoview.PhotoView;

/**
 * View binding for the picture preview screen, which holds a single PhotoView.
 */
public final class FragmentPicturePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoView;

  public FragmentPicturePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  /**
   * Always returns the ConstraintLayout passed to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
