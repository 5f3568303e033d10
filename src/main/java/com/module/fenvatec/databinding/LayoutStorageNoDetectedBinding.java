package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the no-storage-detected layout. It has no bind method and is built only through its
 * constructor.
 */
public final class LayoutStorageNoDetectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView explainText;

  @NonNull
  public final TextView titleText;

  public LayoutStorageNoDetectedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton button1, @NonNull MaterialButton button,
      @NonNull ImageView icon, @NonNull TextView explainText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.icon = icon;
    this.explainText = explainText;
    this.titleText = titleText;
  }

  /**
   * Returns the ConstraintLayout given as rootLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
