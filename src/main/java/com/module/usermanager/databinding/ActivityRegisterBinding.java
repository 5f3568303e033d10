package com.module.usermanager.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.button.CountdownButton;
import com.obrora.uikit.edittext.CustomEditLayout;
import com.obrora.uikit.textview.UnderlineTextView;

/**
 * View references for the registration screen. Every field is final and assigned once, and
 * getRoot() returns the LinearLayout root.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutAppbarBinding appBar;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final CustomEditLayout phoneInput;

  @NonNull
  public final CustomEditLayout codeInput;

  @NonNull
  public final CustomEditLayout passwordInput;

  @NonNull
  public final CustomEditLayout confirmPasswordInput;

  @NonNull
  public final CountdownButton sendCodeButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final CustomEditLayout emailInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView footerLinkText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final UnderlineTextView agreementLink;

  /**
   * The parameter order differs from the field declaration order: agreementLink comes after
   * hintText, and registerButton comes after helpText. Callers must follow the parameters. Five
   * CustomEditLayout and five TextView parameters share types, so swaps compile silently.
   */
  public ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppbarBinding appBar, @NonNull LinearLayout formLayout,
      @NonNull CheckBox agreeCheckBox, @NonNull CustomEditLayout phoneInput,
      @NonNull CustomEditLayout codeInput, @NonNull CustomEditLayout passwordInput,
      @NonNull CustomEditLayout confirmPasswordInput, @NonNull CountdownButton sendCodeButton,
      @NonNull TextView tipText, @NonNull CustomEditLayout emailInput,
      @NonNull TextView hintText, @NonNull UnderlineTextView agreementLink,
      @NonNull TextView helpText, @NonNull MaterialButton registerButton,
      @NonNull TextView footerLinkText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.formLayout = formLayout;
    this.agreeCheckBox = agreeCheckBox;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.sendCodeButton = sendCodeButton;
    this.tipText = tipText;
    this.emailInput = emailInput;
    this.hintText = hintText;
    this.agreementLink = agreementLink;
    this.helpText = helpText;
    this.registerButton = registerButton;
    this.footerLinkText = footerLinkText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
