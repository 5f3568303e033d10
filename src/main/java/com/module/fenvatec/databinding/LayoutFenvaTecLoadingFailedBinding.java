/*
 * Binds a loading-failed layout whose root is a RelativeLayout and exposes its retry button. bind
 * requires both the retry button and the status text to be present and keeps only the button. If
 * either is missing, it throws with the name of the first missing id.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.module.fenvatec.R;

public final class LayoutFenvaTecLoadingFailedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  public LayoutFenvaTecLoadingFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnRetry) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFenvaTecLoadingFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_retry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // The status text must exist, but it is not stored in the binding.
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new LayoutFenvaTecLoadingFailedBinding((RelativeLayout) rootView, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
