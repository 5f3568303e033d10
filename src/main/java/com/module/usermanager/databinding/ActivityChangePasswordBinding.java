/*
 * Holds final, typed references to the change-password screen: the app bar binding, the current,
 * new and confirm password inputs, the current-password tip, the password rules link and text, and
 * the save button. The class has no lookup of its own, so whoever calls the constructor must
 * supply every view, and getRoot returns the ConstraintLayout passed in.
 */
package com.module.usermanager.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditLayout;
import com.obrora.uikit.textview.UnderlineTextView;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding for the included app bar, not a view; its getRoot gives that bar's Toolbar.
   */
  @NonNull
  public final LayoutAppbarBinding appBar;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextView currPasswordTipText;

  @NonNull
  public final CustomEditLayout edConfirmPassword;

  @NonNull
  public final CustomEditLayout edCurrPassword;

  @NonNull
  public final CustomEditLayout edNewPassword;

  @NonNull
  public final TextView personCenterPasswordRulesContentTv;

  @NonNull
  public final UnderlineTextView personCenterPasswordRulesTv;

  /**
   * Arguments are positional, in the order of the layout ids. The three CustomEditLayout
   * parameters share a type, so a swap still compiles but binds the wrong input.
   */
  public ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppbarBinding appBar, @NonNull MaterialButton btnSave,
      @NonNull TextView currPasswordTipText,
      @NonNull CustomEditLayout edConfirmPassword, @NonNull CustomEditLayout edCurrPassword,
      @NonNull CustomEditLayout edNewPassword, @NonNull TextView personCenterPasswordRulesContentTv,
      @NonNull UnderlineTextView personCenterPasswordRulesTv) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSave = btnSave;
    this.currPasswordTipText = currPasswordTipText;
    this.edConfirmPassword = edConfirmPassword;
    this.edCurrPassword = edCurrPassword;
    this.edNewPassword = edNewPassword;
    this.personCenterPasswordRulesContentTv = personCenterPasswordRulesContentTv;
    this.personCenterPasswordRulesTv = personCenterPasswordRulesTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the constructor's root unchanged; this class neither inflates nor attaches it.
    return rootView;
  }
}
