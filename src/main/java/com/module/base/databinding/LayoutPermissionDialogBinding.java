package com.module.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a dialog's message text and its positive and negative buttons. With no bind method here,
 * callers must supply all four views.
 */
public final class LayoutPermissionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView messageText;

  public LayoutPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button positiveButton, @NonNull Button negativeButton,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
