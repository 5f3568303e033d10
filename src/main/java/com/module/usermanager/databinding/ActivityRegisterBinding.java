/*
 * Binds the sign-up layout to typed fields. inflate builds the layout detached from any parent.
 * bind finds each child by id, wraps the included app bar in its own binding, and passes the views
 * in a fixed order to the constructor. The first id not found ends in a NullPointerException
 * carrying its resource name, so no binding is returned with a field unset.
 */
package com.module.usermanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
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
 * Sign-up screen: email, region, verification code with its send button and tip, password and
 * confirmation with the password rules, the privacy check box and text, and the sign-up button.
 * Fields are named after the layout ids.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view; it comes from LayoutAppbarBinding.bind on the view under
   * R.id.app_bar.
   */
  @NonNull
  public final LayoutAppbarBinding appBar;

  @NonNull
  public final CheckBox registerAgreePrivacyCb;

  @NonNull
  public final CustomEditLayout registerChooseRegionEt;

  @NonNull
  public final CustomEditLayout registerConfirmPasswordEt;

  @NonNull
  public final CustomEditLayout registerEmailAddressEt;

  @NonNull
  public final CustomEditLayout registerEnterCodeEt;

  @NonNull
  public final CountdownButton registerGetVerificationCodeCb;

  @NonNull
  public final TextView registerGetVerificationCodeTipTv;

  @NonNull
  public final CustomEditLayout registerPasswordEt;

  @NonNull
  public final TextView registerPasswordRulesContentTv;

  @NonNull
  public final UnderlineTextView registerPasswordRulesTv;

  @NonNull
  public final TextView registerPrivacyContentTv;

  @NonNull
  public final MaterialButton registerSignUpTv;

  /**
   * Arguments are positional, and five CustomEditLayout and three TextView arguments share their
   * types. A swap among them still compiles but binds the wrong view, so keep the order in line
   * with the call at the end of bind.
   */
  public ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppbarBinding appBar,
      @NonNull CheckBox registerAgreePrivacyCb,
      @NonNull CustomEditLayout registerChooseRegionEt,
      @NonNull CustomEditLayout registerConfirmPasswordEt,
      @NonNull CustomEditLayout registerEmailAddressEt,
      @NonNull CustomEditLayout registerEnterCodeEt,
      @NonNull CountdownButton registerGetVerificationCodeCb,
      @NonNull TextView registerGetVerificationCodeTipTv,
      @NonNull CustomEditLayout registerPasswordEt,
      @NonNull TextView registerPasswordRulesContentTv,
      @NonNull UnderlineTextView registerPasswordRulesTv,
      @NonNull TextView registerPrivacyContentTv,
      @NonNull MaterialButton registerSignUpTv) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.registerAgreePrivacyCb = registerAgreePrivacyCb;
    this.registerChooseRegionEt = registerChooseRegionEt;
    this.registerConfirmPasswordEt = registerConfirmPasswordEt;
    this.registerEmailAddressEt = registerEmailAddressEt;
    this.registerEnterCodeEt = registerEnterCodeEt;
    this.registerGetVerificationCodeCb = registerGetVerificationCodeCb;
    this.registerGetVerificationCodeTipTv = registerGetVerificationCodeTipTv;
    this.registerPasswordEt = registerPasswordEt;
    this.registerPasswordRulesContentTv = registerPasswordRulesContentTv;
    this.registerPasswordRulesTv = registerPasswordRulesTv;
    this.registerPrivacyContentTv = registerPrivacyContentTv;
    this.registerSignUpTv = registerSignUpTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attach flag return the root unattached; the caller has to add it
    // to a window or parent before it shows.
    return bind(inflater.inflate(R.layout.activity_register, null, false));
  }

  /**
   * Looks up every view this binding holds; the first missing id is reported.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order and stop at the first miss, so a layout missing app_bar
    // reports only that id, even if others are missing too.
    missingId: {
      id = R.id.app_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // If the app bar view exists but lacks one of its own required children, this call throws
      // first and names that child rather than anything in this layout.
      LayoutAppbarBinding appBar = LayoutAppbarBinding.bind(appBarView);
      id = R.id.register_agree_privacy_cb;
      CheckBox registerAgreePrivacyCb = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreePrivacyCb == null) {
        break missingId;
      }
      id = R.id.register_choose_region_et;
      CustomEditLayout registerChooseRegionEt = ViewBindings.findChildViewById(rootView, id);
      if (registerChooseRegionEt == null) {
        break missingId;
      }
      id = R.id.register_confirm_password_et;
      CustomEditLayout registerConfirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (registerConfirmPasswordEt == null) {
        break missingId;
      }
      id = R.id.register_email_address_et;
      CustomEditLayout registerEmailAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (registerEmailAddressEt == null) {
        break missingId;
      }
      id = R.id.register_enter_code_et;
      CustomEditLayout registerEnterCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (registerEnterCodeEt == null) {
        break missingId;
      }
      id = R.id.register_get_verification_code_cb;
      // The code send button is a CountdownButton, so the layout must declare that type, or a
      // subclass, under this id. A different view class fails at this assignment with
      // ClassCastException rather than the missing-id error.
      CountdownButton registerGetVerificationCodeCb = ViewBindings.findChildViewById(rootView, id);
      if (registerGetVerificationCodeCb == null) {
        break missingId;
      }
      id = R.id.register_get_verification_code_tip_tv;
      TextView registerGetVerificationCodeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (registerGetVerificationCodeTipTv == null) {
        break missingId;
      }
      id = R.id.register_password_et;
      CustomEditLayout registerPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordEt == null) {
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
      id = R.id.register_privacy_content_tv;
      TextView registerPrivacyContentTv = ViewBindings.findChildViewById(rootView, id);
      if (registerPrivacyContentTv == null) {
        break missingId;
      }
      id = R.id.register_sign_up_tv;
      MaterialButton registerSignUpTv = ViewBindings.findChildViewById(rootView, id);
      if (registerSignUpTv == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only at the end, after all lookups; a layout whose root
      // is another type throws ClassCastException here.
      return new ActivityRegisterBinding((LinearLayout) rootView, appBar, registerAgreePrivacyCb, registerChooseRegionEt, registerConfirmPasswordEt, registerEmailAddressEt, registerEnterCodeEt, registerGetVerificationCodeCb, registerGetVerificationCodeTipTv, registerPasswordEt, registerPasswordRulesContentTv, registerPasswordRulesTv, registerPrivacyContentTv, registerSignUpTv);
    }
    // Reached only through a break, so id holds the lookup that failed, for example
    // register_sign_up_tv when that is the one view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
