package com.module.personcenter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.module.personcenter.customview.StarRatingBar;

/**
 * Each field is a distinct view in the dialog. The two buttons and the two text views are separate
 * fields.
 */
public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final StarRatingBar starRatingBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  public RatingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton submitButton,
      @NonNull StarRatingBar starRatingBar, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.starRatingBar = starRatingBar;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout given to the constructor, not a copy or a lookup.
    return rootView;
  }
}
