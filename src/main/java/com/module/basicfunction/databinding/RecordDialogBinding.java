/*
 * Inflates the record_dialog layout and holds its ConstraintLayout root plus eight child views as
 * final fields. inflate finds each child by id, throws if any is absent and only then builds the
 * binding. Code holding a binding from inflate can therefore use every field without null checks,
 * and getRoot returns the root.
 */
package com.module.basicfunction.databinding;

import android.view.LayoutInflater;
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
import androidx.viewbinding.ViewBindings;

import com.module.basicfunction.R;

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

  @NonNull
  public final ImageView playIv;

  /**
   * Fields are assigned as given, with no lookup or checks. Callers other than inflate must pass
   * the right views themselves.
   */
  public RecordDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button cancelButton,
      @NonNull ImageView iconView, @NonNull Button confirmButton,
      @NonNull AppCompatEditText inputEdit, @NonNull SeekBar progressSeekBar,
      @NonNull Chronometer timerChronometer, @NonNull TextView titleText, @NonNull ImageView playIv) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.iconView = iconView;
    this.confirmButton = confirmButton;
    this.inputEdit = inputEdit;
    this.progressSeekBar = progressSeekBar;
    this.timerChronometer = timerChronometer;
    this.titleText = titleText;
    this.playIv = playIv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }


  @NonNull
  public static RecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root is added nowhere and its layout
    // attributes are not resolved against a container. The caller attaches getRoot() itself.
    View root = inflater.inflate(R.layout.record_dialog, null, false);
    // Each lookup searches beneath root by id. An absent view gives null rather than an exception,
    // and the check below turns that into one error.
    Button cancelButton = ViewBindings.findChildViewById(root, R.id.cancel_button);
    ImageView iconView = ViewBindings.findChildViewById(root, R.id.icon_view);
    Button confirmButton = ViewBindings.findChildViewById(root, R.id.confirm_button);
    AppCompatEditText inputEdit = ViewBindings.findChildViewById(root, R.id.input_edit);
    SeekBar progressSeekBar = ViewBindings.findChildViewById(root, R.id.progress_seek_bar);
    Chronometer timerChronometer = ViewBindings.findChildViewById(root, R.id.timer_chronometer);
    TextView titleText = ViewBindings.findChildViewById(root, R.id.title_text);
    ImageView playIv = ViewBindings.findChildViewById(root, R.id.play_iv);
    // Because the check is combined, the message does not say which of the eight views was absent.
    if (cancelButton == null || iconView == null || confirmButton == null || inputEdit == null
        || progressSeekBar == null || timerChronometer == null || titleText == null || playIv == null) {
      throw new NullPointerException("Missing required view in record_dialog");
    }
    // The cast requires the layout's root to be a ConstraintLayout; any other root type fails here
    // with ClassCastException.
    return new RecordDialogBinding((ConstraintLayout) root, cancelButton, iconView, confirmButton,
        inputEdit, progressSeekBar, timerChronometer, titleText, playIv);
  }
}
