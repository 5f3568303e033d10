/*
 * Binds the set-login-password layout: a button, two CustomEditLayout inputs, an included app bar,
 * an underlined link text and a hint text. inflate loads fragment_set_login_password and passes
 * its root to bind. bind checks button, password_input, confirm_input, app_bar, link_text and
 * hint_text in that order, and it wraps the app bar view in its own binding. It throws with the
 * first missing id.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditLayout;
import com.obrora.uikit.textview.UnderlineTextView;

public final class FragmentSetLoginPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CustomEditLayout passwordInput;

  /**
   * Separate from passwordInput; bind takes it from confirm_input, a different id.
   */
  @NonNull
  public final CustomEditLayout confirmInput;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appBar;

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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root; addView attaches
    // it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_set_login_password, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentSetLoginPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id so the throw names the gap; with both inputs present but
    // app_bar absent, the message ends in id/app_bar and link_text and hint_text are never looked
    // up.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) break missingId;
      id = R.id.password_input;
      CustomEditLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) break missingId;
      id = R.id.confirm_input;
      CustomEditLayout confirmInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) break missingId;
      id = R.id.app_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) break missingId;
      LayoutAddDeviceAppbarBinding appBar = LayoutAddDeviceAppbarBinding.bind(appBarView);
      id = R.id.link_text;
      UnderlineTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) break missingId;
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) break missingId;
      // The root is cast to ConstraintLayout, so a layout with another root type throws here.
      return new FragmentSetLoginPasswordBinding((ConstraintLayout) rootView, button, passwordInput, confirmInput, appBar, linkText, hintText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
