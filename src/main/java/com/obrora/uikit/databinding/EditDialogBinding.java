/*
 * Binds an input layout: a LinearLayout root, an EditText, three buttons, a divider, and texts for
 * a message and input tips. bind requires nine children, in order from btn_cancel through
 * edit_message. The first absent child ends the search with a NullPointerException that names it.
 * edit_layout and the TextView with id view must exist for bind to succeed, even though no field
 * exposes them afterwards.
 */
package com.obrora.uikit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.R;

/**
 * 描述 ：输入框对话框布局
 *
 */
public final class EditDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnCancel is typed as MaterialButton, unlike btnAdd and btnConfirm, so callers can use
   * its Material methods without a cast.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final View btnDivider;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView editInputTips;

  @NonNull
  public final TextView editMessage;

  // editLayout and view are accepted but not kept
  public EditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull Button btnAdd, @NonNull Button btnConfirm,
      @NonNull View btnDivider, @NonNull LinearLayout editLayout, @NonNull EditText editContent,
      @NonNull TextView view, @NonNull TextView editInputTips, @NonNull TextView editMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnAdd = btnAdd;
    this.btnConfirm = btnConfirm;
    this.btnDivider = btnDivider;
    this.editContent = editContent;
    this.editInputTips = editInputTips;
    this.editMessage = editMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogBinding bind(@NonNull View rootView) {
    // every listed child must exist; the id of the first missing one is reported
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id already
    // set. For example, a layout that lacks both edit_layout and edit_input_tips reports
    // edit_layout, because it is searched first.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById takes its return type from this variable. If a child with this id is not
      // a MaterialButton, the assignment fails with ClassCastException instead of returning null.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_divider;
      View btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.edit_input_tips;
      TextView editInputTips = ViewBindings.findChildViewById(rootView, id);
      if (editInputTips == null) {
        break missingId;
      }

      id = R.id.edit_message;
      TextView editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new EditDialogBinding((LinearLayout) rootView, btnCancel, btnAdd, btnConfirm, btnDivider, editLayout, editContent, view, editInputTips, editMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
