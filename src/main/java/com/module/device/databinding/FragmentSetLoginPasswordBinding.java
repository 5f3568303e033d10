package com.module.device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditLayout;
import com.obrora.uikit.textview.UnderlineTextView;

/**
 * View binding for the set-login-password screen. All fields are final and assigned once in the
 * constructor.
 */
public final class FragmentSetLoginPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * passwordInput and confirmInput are two separate edit layouts; reading one never yields the
   * other's text.
   */
  @NonNull
  public final CustomEditLayout passwordInput;

  @NonNull
  public final CustomEditLayout confirmInput;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appBar;

  /**
   * linkText is an UnderlineTextView, distinct from the plain hintText.
   */
  @NonNull
  public final UnderlineTextView linkText;

  @NonNull
  public final TextView hintText;

  public FragmentSetLoginPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull CustomEditLayout passwordInput,
      @NonNull CustomEditLayout confirmInput, @NonNull LayoutAddDeviceAppbarBinding appBar,
      @NonNull UnderlineTextView linkText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.button = button;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.appBar = appBar;
    this.linkText = linkText;
    this.hintText = hintText;
  }

  /**
   * Always returns the ConstraintLayout root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
