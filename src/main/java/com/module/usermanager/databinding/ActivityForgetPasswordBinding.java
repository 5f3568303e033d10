/*
 * Binds the forgot-password layout to typed fields. inflate creates the layout detached from any
 * parent and hands the root to bind. bind looks up each child by id in a fixed order, builds the
 * nested app bar binding from the view found under its id, and passes everything positionally to
 * the constructor. Any missing view stops the lookup and ends in a NullPointerException naming
 * that id, so a partial binding is never returned.
 */
package com.module.usermanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.module.usermanager.R;
import com.obrora.uikit.button.CountdownButton;
import com.obrora.uikit.edittext.CustomEditLayout;
import com.obrora.uikit.textview.UnderlineTextView;

/**
 * Forgot-password screen: email, region, verification code, new and confirmed password, the
 * password-rules link and the save button. Fields are named after the layout ids.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountText;

  /**
   * A nested binding built from the view under R.id.appbar, so that view's own children must also
   * be present for bind to succeed.
   */
  @NonNull
  public final LayoutAppbarBinding appbar;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextView confirmPwdText;

  @NonNull
  public final CustomEditLayout edAccount;

  @NonNull
  public final CustomEditLayout edConfirmPassword;

  @NonNull
  public final CustomEditLayout edNewPassword;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final CustomEditLayout ilForgetCountry;

  @NonNull
  public final TextView newPasswordText;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final TextView registerPasswordRulesContentTv;

  @NonNull
  public final UnderlineTextView registerPasswordRulesTv;

  @NonNull
  public final CountdownButton sendMsgBtn;

  @NonNull
  public final CustomEditLayout verificationCodeEd;

  @NonNull
  public final TextView verificationCodeText;

  @NonNull
  public final TextView verificationCodeTip;

  /**
   * Parameters are positional, and many share a type: eight TextView and five CustomEditLayout
   * arguments. Reordering them still compiles but wires views to the wrong fields, so keep the
   * order in step with the constructor call at the end of bind.
   */
  public ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountText,
      @NonNull LayoutAppbarBinding appbar,
      @NonNull MaterialButton btnSave,
      @NonNull TextView confirmPwdText,
      @NonNull CustomEditLayout edAccount,
      @NonNull CustomEditLayout edConfirmPassword,
      @NonNull CustomEditLayout edNewPassword,
      @NonNull TextView forgetPasswordText,
      @NonNull CustomEditLayout ilForgetCountry,
      @NonNull TextView newPasswordText,
      @NonNull TextView regionText,
      @NonNull TextView registerPasswordRulesContentTv,
      @NonNull UnderlineTextView registerPasswordRulesTv,
      @NonNull CountdownButton sendMsgBtn,
      @NonNull CustomEditLayout verificationCodeEd,
      @NonNull TextView verificationCodeText,
      @NonNull TextView verificationCodeTip) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.appbar = appbar;
    this.btnSave = btnSave;
    this.confirmPwdText = confirmPwdText;
    this.edAccount = edAccount;
    this.edConfirmPassword = edConfirmPassword;
    this.edNewPassword = edNewPassword;
    this.forgetPasswordText = forgetPasswordText;
    this.ilForgetCountry = ilForgetCountry;
    this.newPasswordText = newPasswordText;
    this.regionText = regionText;
    this.registerPasswordRulesContentTv = registerPasswordRulesContentTv;
    this.registerPasswordRulesTv = registerPasswordRulesTv;
    this.sendMsgBtn = sendMsgBtn;
    this.verificationCodeEd = verificationCodeEd;
    this.verificationCodeText = verificationCodeText;
    this.verificationCodeTip = verificationCodeTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false leaves the root detached and without parent
    // layout params; the caller must attach getRoot itself, for example as an activity's content
    // view.
    return bind(inflater.inflate(R.layout.activity_forget_password, null, false));
  }

  /**
   * Looks up every view this binding holds; the first missing id is reported.
   */
  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return with id still set to the failing id. Lookups run in
    // the order written, so if both btn_save and send_msg_btn are absent, btn_save is the one
    // reported.
    missingId: {
      id = R.id.account_text;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }
      id = R.id.appbar;
      // Looked up as a plain View, then wrapped by LayoutAppbarBinding.bind below; that call
      // throws its own NullPointerException naming a missing child of the app bar, before any of
      // the checks that follow here.
      View appbarView = ViewBindings.findChildViewById(rootView, id);
      if (appbarView == null) {
        break missingId;
      }
      LayoutAppbarBinding appbar = LayoutAppbarBinding.bind(appbarView);
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.confirm_pwd_text;
      TextView confirmPwdText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdText == null) {
        break missingId;
      }
      id = R.id.ed_account;
      CustomEditLayout edAccount = ViewBindings.findChildViewById(rootView, id);
      if (edAccount == null) {
        break missingId;
      }
      id = R.id.ed_confirm_password;
      CustomEditLayout edConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edConfirmPassword == null) {
        break missingId;
      }
      id = R.id.ed_new_password;
      CustomEditLayout edNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edNewPassword == null) {
        break missingId;
      }
      id = R.id.forget_password_text;
      TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }
      id = R.id.il_forget_country;
      CustomEditLayout ilForgetCountry = ViewBindings.findChildViewById(rootView, id);
      if (ilForgetCountry == null) {
        break missingId;
      }
      id = R.id.new_password_text;
      TextView newPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordText == null) {
        break missingId;
      }
      id = R.id.region_text;
      TextView regionText = ViewBindings.findChildViewById(rootView, id);
      if (regionText == null) {
        break missingId;
      }
      id = R.id.register_password_rules_content_tv;
      TextView registerPasswordRulesContentTv = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordRulesContentTv == null) {
        break missingId;
      }
      id = R.id.register_password_rules_tv;
      UnderlineTextView registerPasswordRulesTv = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordRulesTv == null) {
        break missingId;
      }
      id = R.id.send_msg_btn;
      CountdownButton sendMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgBtn == null) {
        break missingId;
      }
      id = R.id.verification_code_ed;
      CustomEditLayout verificationCodeEd = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeEd == null) {
        break missingId;
      }
      id = R.id.verification_code_text;
      TextView verificationCodeText = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeText == null) {
        break missingId;
      }
      id = R.id.verification_code_tip;
      TextView verificationCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeTip == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, accountText, appbar, btnSave, confirmPwdText, edAccount, edConfirmPassword, edNewPassword, forgetPasswordText, ilForgetCountry, newPasswordText, regionText, registerPasswordRulesContentTv, registerPasswordRulesTv, sendMsgBtn, verificationCodeEd, verificationCodeText, verificationCodeTip);
    }
    // Only reachable by a break, so id is the last one tried; getResourceName gives its readable
    // name, for example one ending in id/verification_code_tip if that view alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
