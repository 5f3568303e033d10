package com.module.usermanager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditLayout;
import com.obrora.uikit.textview.UnderlineTextView;

/**
 * View references for the change-password screen. Each field is final and is assigned exactly
 * once, in the constructor.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included app bar. Its own getRoot() returns that bar's Toolbar.
   */
  @NonNull
  public final LayoutAppbarBinding appBar;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomEditLayout oldPasswordInput;

  @NonNull
  public final CustomEditLayout newPasswordInput;

  @NonNull
  public final CustomEditLayout confirmPasswordInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final UnderlineTextView forgotPasswordLink;

  /**
   * Arguments are positional. The three CustomEditLayout parameters share a type, so swapping old,
   * new and confirm still compiles but binds the wrong input.
   */
  public ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppbarBinding appBar, @NonNull MaterialButton submitButton,
      @NonNull TextView titleText,
      @NonNull CustomEditLayout oldPasswordInput, @NonNull CustomEditLayout newPasswordInput,
      @NonNull CustomEditLayout confirmPasswordInput, @NonNull TextView hintText,
      @NonNull UnderlineTextView forgotPasswordLink) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.oldPasswordInput = oldPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.hintText = hintText;
    this.forgotPasswordLink = forgotPasswordLink;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
