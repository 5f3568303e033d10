package com.obrora.uikit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 描述 ：选择框对话框布局
 *
 */
public final class CheckboxDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final View middleView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters run in a different order from the fields. leftButton and negativeButton are both
   * Button, and messageText and titleText are both TextView, so swapped arguments compile and bind
   * the wrong views.
   */
  public CheckboxDialogBinding(@NonNull LinearLayout rootView, @NonNull Button leftButton,
      @NonNull Button negativeButton, @NonNull View middleView, @NonNull CheckBox checkbox,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.negativeButton = negativeButton;
    this.middleView = middleView;
    this.checkbox = checkbox;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // getRoot gives back the LinearLayout given at construction.
    return rootView;
  }

}
