/*
 * Binds the password-login layout. inflate builds it detached from any parent. bind finds, in this
 * order, the login button, the country, email and password inputs, the logo, the forgot link and
 * the sign-up text, then builds the binding on the ConstraintLayout root. The first id not found
 * ends in a NullPointerException that names it, so no partly filled binding is returned.
 */
package com.module.usermanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.module.usermanager.R;
import com.obrora.uikit.edittext.CustomEditLayout;
import com.obrora.uikit.textview.UnderlineTextView;

/**
 * Password-login screen: region, email and password inputs, the login button, the logo and the
 * forgot-password and sign-up links. Fields are named after the layout ids.
 */
public final class FragmentPasswordLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final CustomEditLayout ilLoginCountry;

  @NonNull
  public final CustomEditLayout ilLoginEmail;

  @NonNull
  public final CustomEditLayout ilLoginPassword;

  @NonNull
  public final ImageFilterView ivLoginLogo;

  @NonNull
  public final UnderlineTextView tvLoginForgot;

  @NonNull
  public final TextView tvLoginSignUp;

  /**
   * Arguments are positional, and the three CustomEditLayout inputs share a type, so swapping
   * country, email and password still compiles but binds each to the wrong field.
   */
  public FragmentPasswordLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin,
      @NonNull CustomEditLayout ilLoginCountry,
      @NonNull CustomEditLayout ilLoginEmail,
      @NonNull CustomEditLayout ilLoginPassword,
      @NonNull ImageFilterView ivLoginLogo,
      @NonNull UnderlineTextView tvLoginForgot,
      @NonNull TextView tvLoginSignUp) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ilLoginCountry = ilLoginCountry;
    this.ilLoginEmail = ilLoginEmail;
    this.ilLoginPassword = ilLoginPassword;
    this.ivLoginLogo = ivLoginLogo;
    this.tvLoginForgot = tvLoginForgot;
    this.tvLoginSignUp = tvLoginSignUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the root is returned detached and passed straight to
    // bind for the lookups.
    return bind(inflater.inflate(R.layout.fragment_password_login, null, false));
  }

  /**
   * Looks up every view this binding holds; the first missing id is reported.
   */
  @NonNull
  public static FragmentPasswordLoginBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id set to the failed lookup. Lookups go in the written order, so if
    // il_login_email and tv_login_sign_up are both absent, il_login_email is reported.
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      id = R.id.il_login_country;
      CustomEditLayout ilLoginCountry = ViewBindings.findChildViewById(rootView, id);
      if (ilLoginCountry == null) {
        break missingId;
      }
      id = R.id.il_login_email;
      CustomEditLayout ilLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (ilLoginEmail == null) {
        break missingId;
      }
      id = R.id.il_login_password;
      CustomEditLayout ilLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (ilLoginPassword == null) {
        break missingId;
      }
      id = R.id.iv_login_logo;
      // The logo is an ImageFilterView from ConstraintLayout's utils. A plain ImageView under
      // iv_login_logo would be found but fail this assignment with ClassCastException, before the
      // null check runs.
      ImageFilterView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }
      id = R.id.tv_login_forgot;
      UnderlineTextView tvLoginForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginForgot == null) {
        break missingId;
      }
      id = R.id.tv_login_sign_up;
      TextView tvLoginSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSignUp == null) {
        break missingId;
      }
      // The ConstraintLayout root cast comes after all seven lookups, so a different root type
      // fails only here.
      return new FragmentPasswordLoginBinding((ConstraintLayout) rootView, btnLogin, ilLoginCountry, ilLoginEmail, ilLoginPassword, ivLoginLogo, tvLoginForgot, tvLoginSignUp);
    }
    // Only a break leads here; getResourceName makes the int id readable, for example a name
    // ending in id/btn_login if the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
