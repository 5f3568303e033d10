package com.module.usermanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a ConstraintLayout root, the nested app bar, a delete button and a warning text.
 * Every field is final.
 */
public final class DeleteAccountFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppbarBinding appBar;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final AppCompatTextView warningText;

  public DeleteAccountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppbarBinding appBar,
      @NonNull AppCompatButton deleteButton, @NonNull AppCompatTextView warningText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.deleteButton = deleteButton;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
