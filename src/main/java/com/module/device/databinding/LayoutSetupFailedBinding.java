/*
 * Gives typed access to the message text and retry button of the setup-failed layout, whose root
 * is a ConstraintLayout. inflate passes the new root to bind, which finds both child views by id.
 * bind stores the root itself as rootLayout, which getRoot returns.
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

public final class LayoutSetupFailedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final TextView messageText;

    /**
     * The constructor takes messageText first and rootLayout second, which differs from the field
     * order, so positional calls must follow this parameter list.
     */
    public LayoutSetupFailedBinding(@NonNull TextView messageText,
                                    @NonNull ConstraintLayout rootLayout,
                                    @NonNull MaterialButton retryButton) {
        this.rootLayout = rootLayout;
        this.retryButton = retryButton;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static LayoutSetupFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetupFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. When attachToParent is true the
    // root is added on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_setup_failed, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** The root (root_layout) and the views in it, looked up by id; a missing one fails with its resource name. */
  @NonNull
  public static LayoutSetupFailedBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run message_text then retry_button, and id names the first one that is not
    // found.
    missingId: {
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) break missingId;
      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) break missingId;
      // The root view itself must be a ConstraintLayout, or this cast throws.
      return new LayoutSetupFailedBinding(messageText, (ConstraintLayout) rootView, retryButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
