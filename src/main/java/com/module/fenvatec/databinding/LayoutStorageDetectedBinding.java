package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of one storage layout. It has no bind method, so callers build it through the
 * constructor from views they have already found.
 */
public final class LayoutStorageDetectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton formatButton;

  @NonNull
  public final ImageView storageIcon;

  @NonNull
  public final TextView explainText;

  @NonNull
  public final TextView titleText;

  public LayoutStorageDetectedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton formatButton, @NonNull ImageView storageIcon,
      @NonNull TextView explainText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.formatButton = formatButton;
    this.storageIcon = storageIcon;
    this.explainText = explainText;
    this.titleText = titleText;
  }

  /**
   * The root is the ConstraintLayout passed in as rootLayout, not one of its children.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
