/*
 * Binds the SD-card detected layout: a ConstraintLayout root with a format button, a storage icon,
 * and title and explanation texts. bind checks btn_format, iv_storage, layout_format_tip,
 * tv_new_sd_explain and tv_new_sd_title in that order. It stops at the first one missing and
 * throws a NullPointerException that names it. No inflate method is offered, so callers inflate
 * the layout themselves and pass its root.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.module.fenvatec.R;

public final class LayoutStorageDetectedSdcardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton formatButton;

  @NonNull
  public final ImageView storageIcon;

  @NonNull
  public final TextView explainText;

  @NonNull
  public final TextView titleText;

  public LayoutStorageDetectedSdcardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton formatButton, @NonNull ImageView storageIcon,
      @NonNull TextView explainText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.formatButton = formatButton;
    this.storageIcon = storageIcon;
    this.explainText = explainText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutStorageDetectedSdcardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Every break skips the return and lands on the throw, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.btn_format;
      MaterialButton formatButton = ViewBindings.findChildViewById(rootView, id);
      if (formatButton == null) {
        break missingId;
      }

      id = R.id.iv_storage;
      ImageView storageIcon = ViewBindings.findChildViewById(rootView, id);
      if (storageIcon == null) {
        break missingId;
      }

      // layout_format_tip must exist for bind to succeed, though the binding keeps no reference to
      // it.
      id = R.id.layout_format_tip;
      RelativeLayout layoutFormatTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormatTip == null) {
        break missingId;
      }

      id = R.id.tv_new_sd_explain;
      TextView explainText = ViewBindings.findChildViewById(rootView, id);
      if (explainText == null) {
        break missingId;
      }

      id = R.id.tv_new_sd_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of the wrong type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new LayoutStorageDetectedSdcardBinding((ConstraintLayout) rootView, formatButton,
          storageIcon, explainText, titleText);
    }
    // For example, if btn_format is found but iv_storage is absent, id equals R.id.iv_storage and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
