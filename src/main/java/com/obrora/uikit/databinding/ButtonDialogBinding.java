/*
 * Keeps typed references to a divider and three AppCompatButton children of a LinearLayout root.
 * The static bind factory looks up each child id in a fixed order and passes the views it finds to
 * the constructor. getRoot returns that same root, and no field changes after construction.
 */
package com.obrora.uikit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obrora.uikit.R;

/**
 * 描述 ：按钮对话框布局
 *
 */
public final class ButtonDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View btnDivider1;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final AppCompatButton button3;

  public ButtonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View btnDivider1, @NonNull AppCompatButton button1,
      @NonNull AppCompatButton button2, @NonNull AppCompatButton button3) {
    this.rootView = rootView;
    this.btnDivider1 = btnDivider1;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonDialogBinding bind(@NonNull View rootView) {
    // every listed child must exist; the id of the first missing one is reported
    int id;
    // A break out of this labelled block skips the return and leaves id naming the child that was
    // not found. For example, with both button1 and button2 absent, the search stops at button1,
    // so only that name appears in the message.
    missingId: {
      id = R.id.btn_divider1;
      View btnDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider1 == null) {
        break missingId;
      }

      id = R.id.button1;
      AppCompatButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      AppCompatButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new ButtonDialogBinding((LinearLayout) rootView, btnDivider1, button1, button2, button3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
