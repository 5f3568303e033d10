package com.module.personcenter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the dialog's root, cancel and confirm buttons, date list and title. Every field is final
 * and set once in the constructor.
 */
public final class DateLogDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final AppCompatTextView titleText;

  public DateLogDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton confirmButton,
      @NonNull RecyclerView dateList, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dateList = dateList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
