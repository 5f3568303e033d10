package com.module.personcenter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.module.personcenter.customview.TapsMenu;

/**
 * Only the root and the TapsMenu are exposed as fields.
 */
public final class SelectItemTapLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TapsMenu tapsMenu;

  public SelectItemTapLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layout,
      @NonNull TapsMenu tapsMenu) {
    // The FrameLayout argument is not stored, so it cannot be reached from this binding later.
    this.rootView = rootView;
    this.tapsMenu = tapsMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
