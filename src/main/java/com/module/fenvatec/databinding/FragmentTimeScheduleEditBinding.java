package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The schedule editor: the seven weekday buttons, the app bar and the from/to times.
 */
public final class FragmentTimeScheduleEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFri;

  @NonNull
  public final TextView btnMon;

  @NonNull
  public final TextView btnSat;

  @NonNull
  public final TextView btnSun;

  @NonNull
  public final TextView btnThu;

  @NonNull
  public final TextView btnTue;

  @NonNull
  public final TextView btnWed;

  @NonNull
  public final FenvaTecAppbarBinding timeScheduleEditToolbar;

  @NonNull
  public final TextView tvFromTime;

  @NonNull
  public final TextView tvToTime;

  public FragmentTimeScheduleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFri, @NonNull TextView btnMon, @NonNull TextView btnSat,
      @NonNull TextView btnSun, @NonNull TextView btnThu, @NonNull TextView btnTue,
      @NonNull TextView btnWed, @NonNull FenvaTecAppbarBinding timeScheduleEditToolbar,
      @NonNull TextView tvFromTime, @NonNull TextView tvToTime) {
    this.rootView = rootView;
    this.btnFri = btnFri;
    this.btnMon = btnMon;
    this.btnSat = btnSat;
    this.btnSun = btnSun;
    this.btnThu = btnThu;
    this.btnTue = btnTue;
    this.btnWed = btnWed;
    this.timeScheduleEditToolbar = timeScheduleEditToolbar;
    this.tvFromTime = tvFromTime;
    this.tvToTime = tvToTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The start time text, under the name the time picker callback uses. */
  @NonNull
  public TextView getStartTimeTextView() {
    return tvFromTime;
  }

  /** The end time text, under the name the time picker callback uses. */
  @NonNull
  public TextView getEndTimeTextView() {
    return tvToTime;
  }
}
