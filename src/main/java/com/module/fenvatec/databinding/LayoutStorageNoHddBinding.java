/*
 * Binds the no-hard-disk layout: a ConstraintLayout root with a check button, a storage icon, and
 * explanation and title texts. bind looks up btn_check, iv_storage, layout_format_tip,
 * tv_new_sd_explain and tv_new_sd_title in that order. Apart from the button, these are the same
 * id names as the SD-card detected layout. It throws a NullPointerException naming the first id
 * missing.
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

public final class LayoutStorageNoHddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton checkButton;

  @NonNull
  public final ImageView storageIcon;

  @NonNull
  public final TextView explainText;

  @NonNull
  public final TextView titleText;

  public LayoutStorageNoHddBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton checkButton, @NonNull ImageView storageIcon,
      @NonNull TextView explainText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.checkButton = checkButton;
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
  public static LayoutStorageNoHddBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Any break here leaves the return unreached and goes to the throw, with id naming the failed
    // lookup.
    missingId: {
      id = R.id.btn_check;
      MaterialButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.iv_storage;
      ImageView storageIcon = ViewBindings.findChildViewById(rootView, id);
      if (storageIcon == null) {
        break missingId;
      }

      // layout_format_tip must exist for bind to succeed, though the binding stores no reference
      // to it.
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

      // The root is cast only after all five children were found, so a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view message.
      return new LayoutStorageNoHddBinding((ConstraintLayout) rootView, checkButton, storageIcon,
          explainText, titleText);
    }
    // For example, if btn_check is absent, the first lookup fails, id is R.id.btn_check, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
