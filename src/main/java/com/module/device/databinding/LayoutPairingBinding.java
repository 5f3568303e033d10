package com.module.device.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obrora.uikit.progress.CircleProgress;

/**
 * Holds the root and its progress view. There is no bind method here, so callers pass both views
 * to the constructor.
 */
public final class LayoutPairingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleProgress progress;

  public LayoutPairingBinding(@NonNull RelativeLayout rootView, @NonNull CircleProgress progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
