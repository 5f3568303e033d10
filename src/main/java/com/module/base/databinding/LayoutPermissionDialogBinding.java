/*
 * Binds the permission dialog layout: a LinearLayout root with confirm and cancel buttons and a
 * message text. inflate creates the tree with no parent and binds it. bind looks up the three
 * children in order and reports the first missing id through a NullPointerException.
 */
package com.module.base.databinding;

import com.module.base.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPermissionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView messageText;

  public LayoutPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button positiveButton, @NonNull Button negativeButton,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout parameters from the layout file are not applied;
    // whatever container later receives the view supplies them.
    return bind(inflater.inflate(R.layout.layout_permission_dialog, null, false));
  }

  @NonNull
  public static LayoutPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The confirm id feeds positiveButton and the cancel id feeds negativeButton; swapping these
      // ids swaps the roles the fields expose.
      id = R.id.btn_confirm;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new LayoutPermissionDialogBinding((LinearLayout) rootView, positiveButton, negativeButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
