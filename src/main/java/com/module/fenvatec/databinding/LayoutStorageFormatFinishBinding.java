package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the format-finished layout. It has no bind method, so it is only built through its
 * constructor.
 */
public final class LayoutStorageFormatFinishBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tipText;

  public LayoutStorageFormatFinishBinding(@NonNull RelativeLayout rootLayout,
      @NonNull MaterialButton gotIt, @NonNull ImageView icon, @NonNull TextView tipText) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.tipText = tipText;
  }

  /**
   * Returns the RelativeLayout given as rootLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
