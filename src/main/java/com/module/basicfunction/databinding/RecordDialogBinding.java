package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding for the record dialog. It holds direct references and no observable
 * variables, so nothing updates automatically.
 */
public final class RecordDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final Chronometer timerChronometer;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor does no lookup or null check. Callers must pass the views already found in the
   * inflated dialog layout.
   */
  public RecordDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button cancelButton,
      @NonNull ImageView iconView, @NonNull Button confirmButton,
      @NonNull AppCompatEditText inputEdit, @NonNull SeekBar progressSeekBar,
      @NonNull Chronometer timerChronometer, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.iconView = iconView;
    this.confirmButton = confirmButton;
    this.inputEdit = inputEdit;
    this.progressSeekBar = progressSeekBar;
    this.timerChronometer = timerChronometer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // rootLayout is the view the dialog must display. The other fields are its descendants.
    return rootLayout;
  }

}
