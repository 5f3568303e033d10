/*
 * Binds the loading failed layout: a RelativeLayout root with a retry button and a status text.
 * bind checks both children but keeps only the root and the retry button. There is no inflate
 * method, so the view must already exist when bind is called.
 */
package com.module.base.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.module.base.R;

public final class LayoutWebViewLoadingFailedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton retryButton;

  public LayoutWebViewLoadingFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebViewLoadingFailedBinding bind(@NonNull View rootView) {
    // both children must exist; the id of the first missing one is reported
    int id;
    missingId: {
      // The retry button is looked up first, so when both children are absent the error names
      // R.id.btn_retry.
      id = R.id.btn_retry;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The status text must be present even though the binding does not store it.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a missing child is reported before a wrong root type
      // would be.
      return new LayoutWebViewLoadingFailedBinding((RelativeLayout) rootView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
