/*
 * Wraps an already inflated rating dialog view: a LinearLayout root with cancel and confirm
 * buttons, a StarRatingBar, and title and content text views. There is no inflate method, so
 * callers inflate the layout themselves and pass its root to bind, which throws
 * NullPointerException naming the first required id it cannot find.
 */
package com.module.personcenter.databinding;

import com.module.personcenter.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.module.personcenter.customview.StarRatingBar;

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Looked up by the id btn_confirm; the cancel button comes from btn_cancel.
   */
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final StarRatingBar starRatingBar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Looked up by the id tv_rating_content; titleText comes from tv_rating_title.
   */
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
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order btn_cancel, btn_confirm, rating_bar, tv_rating_title,
    // tv_rating_content; id is set before each lookup, so a break leaves it on the first absent
    // one.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      StarRatingBar starRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (starRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_rating_content;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the dialog layout's root is a LinearLayout.
      return new RatingDialogBinding((LinearLayout) rootView, cancelButton, submitButton, starRatingBar, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
