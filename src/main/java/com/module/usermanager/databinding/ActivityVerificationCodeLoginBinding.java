/*
 * Binds the code-login layout. inflate creates it with no parent. bind finds the login button, the
 * included app bar (wrapped in its own binding), the send-code CountdownButton, the code input and
 * the trust check box, then builds the binding. A missing id at any step ends in a
 * NullPointerException that names it.
 */
package com.module.usermanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.module.usermanager.R;
import com.obrora.uikit.button.CountdownButton;
import com.obrora.uikit.edittext.CustomEditLayout;

/**
 * Email-code login screen: app bar, code input, send-code button, "trust this phone" check box and
 * the login button. Fields are named after the layout ids.
 */
public final class ActivityVerificationCodeLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  /**
   * A nested app bar binding, not a view; LayoutAppbarBinding.bind builds it from the view under
   * R.id.login_bar.
   */
  @NonNull
  public final LayoutAppbarBinding loginBar;

  @NonNull
  public final CountdownButton loginGetVerificationCode;

  @NonNull
  public final CustomEditLayout loginVerificationCodeInput;

  @NonNull
  public final CheckBox trustCheckbox;

  public ActivityVerificationCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOk,
      @NonNull LayoutAppbarBinding loginBar,
      @NonNull CountdownButton loginGetVerificationCode,
      @NonNull CustomEditLayout loginVerificationCodeInput,
      @NonNull CheckBox trustCheckbox) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.loginBar = loginBar;
    this.loginGetVerificationCode = loginGetVerificationCode;
    this.loginVerificationCodeInput = loginVerificationCodeInput;
    this.trustCheckbox = trustCheckbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the ConstraintLayout root detached, and bind
    // then checks its children.
    return bind(inflater.inflate(R.layout.activity_verification_code_login, null, false));
  }

  /**
   * Looks up every view this binding holds; the first missing id is reported.
   */
  @NonNull
  public static ActivityVerificationCodeLoginBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: btn_ok, login_bar, the app bar's own children, then the code views
    // and trust_checkbox. The first absent id is the one reported.
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }
      id = R.id.login_bar;
      View loginBarView = ViewBindings.findChildViewById(rootView, id);
      if (loginBarView == null) {
        break missingId;
      }
      LayoutAppbarBinding loginBar = LayoutAppbarBinding.bind(loginBarView);
      id = R.id.login_get_verification_code;
      CountdownButton loginGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (loginGetVerificationCode == null) {
        break missingId;
      }
      id = R.id.login_verification_code_input;
      CustomEditLayout loginVerificationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (loginVerificationCodeInput == null) {
        break missingId;
      }
      id = R.id.trust_checkbox;
      CheckBox trustCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (trustCheckbox == null) {
        break missingId;
      }
      // The root cast to ConstraintLayout happens only after all five lookups; a different root
      // type throws ClassCastException, not the missing-id error.
      return new ActivityVerificationCodeLoginBinding((ConstraintLayout) rootView, btnOk, loginBar, loginGetVerificationCode, loginVerificationCodeInput, trustCheckbox);
    }
    // Only a break reaches here, with id naming the failed lookup, for example trust_checkbox if
    // that check box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
