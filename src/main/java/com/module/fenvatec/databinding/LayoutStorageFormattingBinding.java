package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the formatting-progress layout. It has no bind method, so callers supply every view
 * through the constructor.
 */
public final class LayoutStorageFormattingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView formattingText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView progressText;

  public LayoutStorageFormattingBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView storageIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView formattingText, @NonNull TextView tipsText,
      @NonNull TextView progressText) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.formattingText = formattingText;
    this.tipsText = tipsText;
    this.progressText = progressText;
  }

  /**
   * The root is the LinearLayout given as rootLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
