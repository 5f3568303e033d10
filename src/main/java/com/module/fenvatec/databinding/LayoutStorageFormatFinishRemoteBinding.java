/*
 * Binds the remote format-finished layout: a RelativeLayout root holding a got-it button, a
 * storage icon and a tips text. bind requires btn_got, iv_storage, tv_format_finish_tips and
 * tv_format_finish_title, in that order. It throws a NullPointerException naming the first one
 * absent. Construction happens only once every lookup has passed, and the root cast comes last.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.module.fenvatec.R;

public final class LayoutStorageFormatFinishRemoteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MaterialButton gotButton;

  @NonNull
  public final ImageView storageIcon;

  @NonNull
  public final TextView tipsText;

  public LayoutStorageFormatFinishRemoteBinding(@NonNull RelativeLayout rootLayout,
      @NonNull MaterialButton gotButton, @NonNull ImageView storageIcon,
      @NonNull TextView tipsText) {
    this.rootLayout = rootLayout;
    this.gotButton = gotButton;
    this.storageIcon = storageIcon;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutStorageFormatFinishRemoteBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // A break from any lookup jumps to the throw after this block, leaving id set to the view that
    // was not found.
    missingId: {
      id = R.id.btn_got;
      MaterialButton gotButton = ViewBindings.findChildViewById(rootView, id);
      if (gotButton == null) {
        break missingId;
      }

      id = R.id.iv_storage;
      ImageView storageIcon = ViewBindings.findChildViewById(rootView, id);
      if (storageIcon == null) {
        break missingId;
      }

      id = R.id.tv_format_finish_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // tv_format_finish_title must be present for bind to succeed, though no field holds it.
      id = R.id.tv_format_finish_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four
      // children were found.
      return new LayoutStorageFormatFinishRemoteBinding((RelativeLayout) rootView, gotButton,
          storageIcon, tipsText);
    }
    // For example, if only tv_format_finish_tips is missing, the first two lookups pass, id is
    // R.id.tv_format_finish_tips, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
