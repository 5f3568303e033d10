package com.module.usermanager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding with a ConstraintLayout root, one button and three texts.
 */
public final class FragmentFingerprintLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView helpText;

  /**
   * titleText, hintText and helpText are all TextView, so this argument order is the only thing
   * that tells them apart.
   */
  public FragmentFingerprintLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton loginButton, @NonNull TextView titleText, @NonNull TextView hintText,
      @NonNull TextView helpText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.titleText = titleText;
    this.hintText = hintText;
    this.helpText = helpText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
