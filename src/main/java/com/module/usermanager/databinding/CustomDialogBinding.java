/*
 * Binds the dialog layout. inflate creates it with no parent. bind finds the cancel button, the
 * confirm button and the title in that order, then builds the binding from the LinearLayout root.
 * A missing id ends in a NullPointerException that names it.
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

/**
 * Dialog with a title and cancel and confirm buttons. Fields are named after the layout ids.
 */
public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two MaterialButton parameters share a type, so swapping cancel and confirm still compiles
   * but binds each button to the other field.
   */
  public CustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.custom_dialog, null, false));
  }

  /**
   * Looks up every view this binding holds; the first missing id is reported.
   */
  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view's id; if both buttons are missing,
    // btn_cancel is reported because it is checked first.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The root cast comes last, so a root that is not a LinearLayout passes every lookup and
      // then throws ClassCastException here.
      return new CustomDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
