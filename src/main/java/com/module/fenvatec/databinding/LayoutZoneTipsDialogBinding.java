package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the zone tips dialog. It is only built through its constructor.
 */
public final class LayoutZoneTipsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tipText;

  public LayoutZoneTipsDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tipText) {
    this.rootLayout = rootLayout;
    this.tipText = tipText;
  }

  /**
   * The root is the ConstraintLayout given as rootLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
