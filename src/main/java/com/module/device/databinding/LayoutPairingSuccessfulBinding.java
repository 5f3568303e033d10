package com.module.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the root and its single button. There is no bind method here, so both views come through
 * the constructor unchecked.
 */
public final class LayoutPairingSuccessfulBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  public LayoutPairingSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
