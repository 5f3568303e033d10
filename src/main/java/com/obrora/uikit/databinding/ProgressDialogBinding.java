/*
 * Binds a ConstraintLayout root holding two buttons, a divider, a CircleProgress, a
 * SeparatedEditText, an icon and a message text. bind resolves seven children in the order
 * left_button, right_button, divider, progress_view, input_text, icon_image, message_text. The
 * first absent child aborts bind with a NullPointerException that names it. Each lookup takes its
 * type from its target variable, so a child of the wrong class raises ClassCastException instead.
 * The fields never change after construction, and getRoot returns the original root.
 */
package com.obrora.uikit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrora.uikit.R;
import com.obrora.uikit.edittext.SeparatedEditText;
import com.obrora.uikit.progress.CircleProgress;

/**
 * 描述 ：进度对话框布局
 *
 */
public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final View divider;

  /**
   * progressView holds a CircleProgress, while the text view is messageText.
   */
  @NonNull
  public final CircleProgress progressView;

  @NonNull
  public final SeparatedEditText inputText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  /**
   * leftButton and rightButton share the Button type, and any view fits divider, so misordered
   * arguments can compile and bind the wrong views.
   */
  public ProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button leftButton, @NonNull Button rightButton,
      @NonNull View divider, @NonNull CircleProgress progressView,
      @NonNull SeparatedEditText inputText, @NonNull ImageView iconImage,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.divider = divider;
    this.progressView = progressView;
    this.inputText = inputText;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // every listed child must exist; the id of the first missing one is reported
    int id;
    // The labelled block turns each failed lookup into a jump to the throw below. For a layout
    // lacking both progress_view and icon_image, the message names progress_view, because it is
    // checked earlier.
    missingId: {
      id = R.id.left_button;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // CircleProgress and SeparatedEditText come from com.obrora.uikit. The layout must declare
      // these ids with those classes, or subclasses of them, for the assignments to succeed.
      CircleProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.input_text;
      SeparatedEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ProgressDialogBinding((ConstraintLayout) rootView, leftButton, rightButton, divider, progressView, inputText, iconImage, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
