/*
 * Binds the biometric-login layout. inflate builds it detached from any parent. bind finds the
 * login button and the three text views in a fixed order, then builds the binding on the
 * ConstraintLayout root. Unlike several other screens here, it has no app bar. The first id not
 * found ends in a NullPointerException naming it.
 */
package com.module.usermanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.module.usermanager.R;

/**
 * Biometric login screen: the saved account, the login button and the links to password login and
 * sign-up. Fields are named after the layout ids.
 */
public final class FragmentFingerprintLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFingerprintLogin;

  @NonNull
  public final TextView fingerprintLoginEmail;

  @NonNull
  public final TextView fingerprintLoginSignUp;

  @NonNull
  public final TextView fingerprintPasswordLogin;

  /**
   * The three TextView parameters are positional and share a type, so a swap among email, sign-up
   * and password-login compiles but binds the wrong views.
   */
  public FragmentFingerprintLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFingerprintLogin,
      @NonNull TextView fingerprintLoginEmail,
      @NonNull TextView fingerprintLoginSignUp,
      @NonNull TextView fingerprintPasswordLogin) {
    this.rootView = rootView;
    this.btnFingerprintLogin = btnFingerprintLogin;
    this.fingerprintLoginEmail = fingerprintLoginEmail;
    this.fingerprintLoginSignUp = fingerprintLoginSignUp;
    this.fingerprintPasswordLogin = fingerprintPasswordLogin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back unattached, and its XML layout_
    // attributes have no parent to apply to.
    return bind(inflater.inflate(R.layout.fragment_fingerprint_login, null, false));
  }

  /**
   * Looks up every view this binding holds; the first missing id is reported.
   */
  @NonNull
  public static FragmentFingerprintLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id already set, so the order below decides what is reported:
    // btn_fingerprint_login first, fingerprint_password_login last.
    missingId: {
      id = R.id.btn_fingerprint_login;
      MaterialButton btnFingerprintLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFingerprintLogin == null) {
        break missingId;
      }
      id = R.id.fingerprint_login_email;
      TextView fingerprintLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintLoginEmail == null) {
        break missingId;
      }
      id = R.id.fingerprint_login_sign_up;
      TextView fingerprintLoginSignUp = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintLoginSignUp == null) {
        break missingId;
      }
      id = R.id.fingerprint_password_login;
      TextView fingerprintPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintPasswordLogin == null) {
        break missingId;
      }
      // Reached only when all four views exist; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new FragmentFingerprintLoginBinding((ConstraintLayout) rootView, btnFingerprintLogin, fingerprintLoginEmail, fingerprintLoginSignUp, fingerprintPasswordLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
