package com.module.usermanager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.button.CountdownButton;
import com.obrora.uikit.edittext.CustomEditLayout;
import com.obrora.uikit.textview.UnderlineTextView;

/**
 * View references for the forgot-password screen. All fields are final and set once by the
 * constructor, and getRoot() returns the LinearLayout root.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LayoutAppbarBinding appBar;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final CustomEditLayout phoneInput;

  @NonNull
  public final CustomEditLayout codeInput;

  @NonNull
  public final CustomEditLayout passwordInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final CustomEditLayout confirmInput;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView loginHintText;

  @NonNull
  public final UnderlineTextView agreementLink;

  @NonNull
  public final CountdownButton sendCodeButton;

  @NonNull
  public final CustomEditLayout accountInput;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerLinkText;

  /**
   * Follow the parameter order exactly. There are eight TextView and five CustomEditLayout
   * parameters, so a swap within either group still compiles but wires the wrong view.
   */
  public ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull LayoutAppbarBinding appBar, @NonNull MaterialButton nextButton,
      @NonNull TextView subtitleText, @NonNull LinearLayout formLayout,
      @NonNull CustomEditLayout phoneInput, @NonNull CustomEditLayout codeInput,
      @NonNull CustomEditLayout passwordInput, @NonNull TextView errorText,
      @NonNull CustomEditLayout confirmInput, @NonNull TextView tipText,
      @NonNull TextView helpText, @NonNull TextView loginHintText,
      @NonNull UnderlineTextView agreementLink, @NonNull CountdownButton sendCodeButton,
      @NonNull CustomEditLayout accountInput, @NonNull TextView footerText,
      @NonNull TextView footerLinkText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.appBar = appBar;
    this.nextButton = nextButton;
    this.subtitleText = subtitleText;
    this.formLayout = formLayout;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.errorText = errorText;
    this.confirmInput = confirmInput;
    this.tipText = tipText;
    this.helpText = helpText;
    this.loginHintText = loginHintText;
    this.agreementLink = agreementLink;
    this.sendCodeButton = sendCodeButton;
    this.accountInput = accountInput;
    this.footerText = footerText;
    this.footerLinkText = footerLinkText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
