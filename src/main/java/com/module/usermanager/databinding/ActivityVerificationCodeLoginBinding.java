package com.module.usermanager.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.button.CountdownButton;
import com.obrora.uikit.edittext.CustomEditLayout;

/**
 * View references for the code-login screen. Fields are final and set once.
 */
public final class ActivityVerificationCodeLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final LayoutAppbarBinding appBar;

  @NonNull
  public final CountdownButton sendCodeButton;

  @NonNull
  public final CustomEditLayout phoneInput;

  @NonNull
  public final CheckBox agreeCheckBox;

  /**
   * Parameter order is root, login button, app bar, send-code button, phone input, checkbox. Each
   * type appears once apart from the root, so a misordered call does not compile.
   */
  public ActivityVerificationCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton loginButton, @NonNull LayoutAppbarBinding appBar,
      @NonNull CountdownButton sendCodeButton,
      @NonNull CustomEditLayout phoneInput, @NonNull CheckBox agreeCheckBox) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.appBar = appBar;
    this.sendCodeButton = sendCodeButton;
    this.phoneInput = phoneInput;
    this.agreeCheckBox = agreeCheckBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
