package com.obrora.uikit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * 描述 ：按钮对话框布局
 *
 */
public final class ButtonDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dialogBottomSpace;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton neutralButton;

  @NonNull
  public final AppCompatButton positiveButton;

  public ButtonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View dialogBottomSpace, @NonNull AppCompatButton negativeButton,
      @NonNull AppCompatButton neutralButton, @NonNull AppCompatButton positiveButton) {
    this.rootView = rootView;
    this.dialogBottomSpace = dialogBottomSpace;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
  }

  /**
   * Returns the LinearLayout given at construction.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
