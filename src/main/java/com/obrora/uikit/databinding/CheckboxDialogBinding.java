/*
 * Gathers a LinearLayout root with its title and message texts, a checkbox, two buttons and a
 * middle view into one object of final fields. bind finds each child by id in this order: left
 * button, negative button, middle view, checkbox, message, title. It calls the constructor only
 * when all six are present. getRoot returns the root the binding was built from.
 */
package com.obrora.uikit.databinding;

import com.obrora.uikit.R;
import androidx.viewbinding.ViewBindings;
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
   * The parameter order differs from the field order. leftButton and negativeButton share the
   * Button type, as do messageText and titleText, so swapped arguments compile yet bind the wrong
   * views.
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
    return rootView;
  }

  @NonNull
  public static CheckboxDialogBinding bind(@NonNull View rootView) {
    // every listed child must exist; the id of the first missing one is reported
    int id;
    // An absent child breaks out here with id still holding its id. Later children are not
    // searched, so only the first gap in the order is reported.
    missingId: {
      id = R.id.left_button;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.middle_view;
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast throws if the root is not a
      // LinearLayout.
      return new CheckboxDialogBinding((LinearLayout) rootView, leftButton, negativeButton, middleView, checkbox, messageText, titleText);
    }
    // getResourceName turns the integer id into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
