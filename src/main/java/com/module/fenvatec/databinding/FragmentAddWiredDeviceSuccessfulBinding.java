/*
 * Holds a root ConstraintLayout and a MaterialButton as a view binding, with getRoot returning the
 * layout. The class has no inflate or bind method, so the constructor receives both views already
 * resolved.
 */
package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentAddWiredDeviceSuccessfulBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton actionButton;

  public FragmentAddWiredDeviceSuccessfulBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton actionButton) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
