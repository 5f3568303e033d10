/*
 * Holds a LinearLayout root, a title, left and right buttons and three WheelView fields named
 * hourPicker, minutePicker and secondPicker. No bind factory exists, so callers pass each view to
 * the constructor, and getRoot returns the root.
 */
package com.obrora.uikit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obrora.uikit.wheelview.WheelView;

/**
 * 描述 ：时间选择对话框布局
 *
 */
public final class TimePickerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final WheelView hourPicker;

  @NonNull
  public final WheelView minutePicker;

  @NonNull
  public final WheelView secondPicker;

  @NonNull
  public final TextView titleText;

  // selectLine is accepted but not kept
  public TimePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button leftButton, @NonNull Button rightButton, @NonNull WheelView hourPicker,
      @NonNull WheelView minutePicker, @NonNull View selectLine, @NonNull WheelView secondPicker,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    // The three WheelView parameters share one type, with selectLine between minutePicker and
    // secondPicker, so a swapped call compiles but binds the pickers to the wrong fields.
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.secondPicker = secondPicker;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
