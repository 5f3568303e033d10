/*
 * Binds an already inflated preview top bar. bind looks up iv_back, iv_delete and tv_title in that
 * order and passes them to the constructor as closeIcon, moreIcon and titleText. getIvBack,
 * getIvDelete and getTvTitle return those same three views under id-based names.
 */
package com.module.personcenter.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.module.personcenter.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FeedbackPreviewTopBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatTextView titleText;

  public FeedbackPreviewTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView moreIcon,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.moreIcon = moreIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The names UploadPicturePreviewFragment uses: back arrow, delete icon and page title. */
  @NonNull
  public AppCompatImageView getIvBack() {
    return closeIcon;
  }

  @NonNull
  public AppCompatImageView getIvDelete() {
    return moreIcon;
  }

  @NonNull
  public AppCompatTextView getTvTitle() {
    return titleText;
  }

  @NonNull
  public static FeedbackPreviewTopBarBinding bind(@NonNull View rootView) {
    // Array order is argument order: views[0] becomes closeIcon, views[1] moreIcon and views[2]
    // titleText. Reordering one without the other swaps the fields or fails a cast.
    int[] ids = {R.id.iv_back, R.id.iv_delete, R.id.tv_title};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first missing id throws at once, naming that id; later ids are not looked up.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must be a ConstraintLayout, and each view must be of its cast type.
    return new FeedbackPreviewTopBarBinding((ConstraintLayout) rootView,
        (AppCompatImageView) views[0], (AppCompatImageView) views[1],
        (AppCompatTextView) views[2]);
  }
}
