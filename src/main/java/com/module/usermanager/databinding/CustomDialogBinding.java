package com.module.usermanager.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Dialog binding with a message and two buttons under a LinearLayout root.
 */
public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView messageText;

  /**
   * cancelButton comes before confirmButton. Both are MaterialButton, so reversing them compiles
   * but swaps the actions.
   */
  public CustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
