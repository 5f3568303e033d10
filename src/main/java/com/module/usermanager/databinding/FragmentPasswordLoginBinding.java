package com.module.usermanager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditLayout;
import com.obrora.uikit.textview.UnderlineTextView;

/**
 * Password-login binding under a ConstraintLayout root. Every field is final and assigned once by
 * the constructor.
 */
public final class FragmentPasswordLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final CustomEditLayout phoneInput;

  @NonNull
  public final CustomEditLayout passwordInput;

  @NonNull
  public final CustomEditLayout captchaInput;

  @NonNull
  public final ImageFilterView avatarImage;

  @NonNull
  public final UnderlineTextView forgotPasswordLink;

  @NonNull
  public final TextView agreementText;

  /**
   * phoneInput, passwordInput and captchaInput are all CustomEditLayout, so their position alone
   * decides which view each field holds.
   */
  public FragmentPasswordLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton loginButton, @NonNull CustomEditLayout phoneInput,
      @NonNull CustomEditLayout passwordInput, @NonNull CustomEditLayout captchaInput,
      @NonNull ImageFilterView avatarImage,
      @NonNull UnderlineTextView forgotPasswordLink, @NonNull TextView agreementText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.captchaInput = captchaInput;
    this.avatarImage = avatarImage;
    this.forgotPasswordLink = forgotPasswordLink;
    this.agreementText = agreementText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
