/*
 * Gives typed access to the title, message and done button of the setup-successful layout, whose
 * root is a ConstraintLayout. inflate passes the new root to bind, which finds the three child
 * views by id in the order title_text, message_text, done_button. bind stores the root itself as
 * rootLayout, which getRoot returns.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LayoutSetupSuccessfulBinding implements ViewBinding {


    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton doneButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Parameters run title, message, root, button, which is not the field order, so positional
     * calls must match this list.
     */
    public LayoutSetupSuccessfulBinding(@NonNull TextView titleText,
                                        @NonNull TextView messageText,
                                        @NonNull ConstraintLayout rootLayout,
                                        @NonNull MaterialButton doneButton) {
        this.rootLayout = rootLayout;
        this.doneButton = doneButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static LayoutSetupSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetupSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root. addView on the next line attaches it when asked,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_setup_successful, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** The root (root_layout) and the views in it, looked up by id; a missing one fails with its resource name. */
  @NonNull
  public static LayoutSetupSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the view being looked up. For example, with title_text present and message_text
    // missing, the exception names message_text.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) break missingId;
      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) break missingId;
      // The root view must be a ConstraintLayout, or this cast throws.
      return new LayoutSetupSuccessfulBinding(titleText, messageText, (ConstraintLayout) rootView, doneButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
