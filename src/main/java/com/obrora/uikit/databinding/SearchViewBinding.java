/*
 * Collects an input field, delete and search icons and a divider from a ConstraintLayout root.
 * bind searches et_input, iv_delete, iv_search, then view_divide, and reports the first absent id
 * through a NullPointerException. Otherwise it builds the binding with the root cast to
 * ConstraintLayout. getRoot returns that root, and every field is final and set once.
 */
package com.obrora.uikit.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obrora.uikit.R;

/**
 * 描述 ：查找内容框布局
 *
 */
public final class SearchViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewDivide;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Parameter order differs from field order. ivDelete and ivSearch are both ImageView, so
   * swapping them compiles and binds the wrong icon.
   */
  public SearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSearch, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // every listed child must exist; the id of the first missing one is reported
    int id;
    // id is reassigned before each lookup, so a break carries the missing child's id. With
    // iv_search absent, et_input and iv_delete are found first and the message names iv_search.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the field order, so each
      // ImageView lands in its matching field.
      return new SearchViewBinding((ConstraintLayout) rootView, etInput, ivDelete, ivSearch, viewDivide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
