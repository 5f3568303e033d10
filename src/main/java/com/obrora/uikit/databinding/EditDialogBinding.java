package com.obrora.uikit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * 描述 ：输入框对话框布局
 *
 */
public final class EditDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * leftButton is typed as MaterialButton, unlike middleButton and rightButton, so callers can use
   * its Material methods without a cast.
   */
  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final Button middleButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final View middleView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  // editLayout and view are accepted but not kept
  public EditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton leftButton, @NonNull Button middleButton, @NonNull Button rightButton,
      @NonNull View middleView, @NonNull LinearLayout editLayout, @NonNull EditText inputEdit,
      @NonNull TextView view, @NonNull TextView messageText, @NonNull TextView titleText) {
    // Only the first LinearLayout argument becomes rootView. editLayout has the same type, so
    // mixing the two up makes getRoot return the inner layout.
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.middleButton = middleButton;
    this.rightButton = rightButton;
    this.middleView = middleView;
    this.inputEdit = inputEdit;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
