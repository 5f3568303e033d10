/*
 * Wraps an inflated view whose LinearLayout root contains a FrameLayout with id container and a
 * TapsMenu with id taps; bind finds both, checking container first, and throws
 * NullPointerException naming whichever is missing.
 */
package com.module.personcenter.databinding;

import com.module.personcenter.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.module.personcenter.customview.TapsMenu;

/**
 * Exposes the root, the page container and the TapsMenu.
 */
public final class SelectItemTapLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TapsMenu tapsMenu;

  public SelectItemTapLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layout,
      @NonNull TapsMenu tapsMenu) {
    this.rootView = rootView;
    // The constructor's layout parameter becomes the container field.
    this.container = layout;
    this.tapsMenu = tapsMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectItemTapLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.taps;
      TapsMenu tapsMenu = ViewBindings.findChildViewById(rootView, id);
      if (tapsMenu == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SelectItemTapLayoutBinding((LinearLayout) rootView, layout, tapsMenu);
    }
    // For a missing taps view, the message ends with the resource name of R.id.taps in
    // package:id/taps form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
