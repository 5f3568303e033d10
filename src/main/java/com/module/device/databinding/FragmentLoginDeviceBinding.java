/*
 * Binds the device login layout to typed fields: a button, an input layout, an included app bar
 * and an underlined forgot-password text. inflate loads the layout and passes its root to bind.
 * bind looks the four views up in order and builds the binding only when every one is found. The
 * included app bar is wrapped in its own LayoutAddDeviceAppbarBinding before the last lookup runs.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditLayout;
import com.obrora.uikit.textview.UnderlineTextView;

public final class FragmentLoginDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CustomEditLayout inputLayout;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appBar;

  @NonNull
  public final UnderlineTextView forgotPasswordText;

  public FragmentLoginDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton button, @NonNull CustomEditLayout inputLayout,
      @NonNull LayoutAddDeviceAppbarBinding appBar,
      @NonNull UnderlineTextView forgotPasswordText) {
    this.rootView = rootView;
    this.button = button;
    this.inputLayout = inputLayout;
    this.appBar = appBar;
    this.forgotPasswordText = forgotPasswordText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; addView below attaches only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_device, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentLoginDeviceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the throw after the block names the first absent view;
    // if app_bar is missing, button and input_layout were already found and the message names
    // app_bar.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) break missingId;
      id = R.id.input_layout;
      CustomEditLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) break missingId;
      id = R.id.app_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) break missingId;
      LayoutAddDeviceAppbarBinding appBar = LayoutAddDeviceAppbarBinding.bind(appBarView);
      id = R.id.forgot_password_text;
      UnderlineTextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) break missingId;
      // The cast assumes the layout's root is a RelativeLayout; another root type fails with
      // ClassCastException.
      return new FragmentLoginDeviceBinding((RelativeLayout) rootView, button, inputLayout, appBar, forgotPasswordText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
