/*
 * Binds an already inflated date-log dialog; there is no inflate method. bind finds the cancel
 * button, confirm button, date list and title text by id, each lookup nested inside the previous
 * success, and wraps them with the root LinearLayout.
 */
package com.module.personcenter.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.module.personcenter.R;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static DateLogDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when one fails, the code after the nest names that
    // id.
    int id = R.id.cancel_button;
    // findChildViewById is generic, so a view of another type under this id fails with
    // ClassCastException at the assignment instead of yielding null.
    AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
    if (cancelButton != null) {
      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton != null) {
        id = R.id.date_list;
        RecyclerView dateList = ViewBindings.findChildViewById(rootView, id);
        if (dateList != null) {
          id = R.id.title_text;
          AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
          if (titleText != null) {
            // The root must be a LinearLayout for this cast.
            return new DateLogDialogBinding((LinearLayout) rootView, cancelButton, confirmButton,
                dateList, titleText);
          }
        }
      }
    }
    // Only the first missing view is reported; later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
