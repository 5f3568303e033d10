package com.module.nvr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditLayout;

/**
 * View binding for the rename screen, holding the root, the name input and the confirm button.
 * None of these may be null.
 */
public final class FragmentChannelRenameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final CustomEditLayout nameInput;

  public FragmentChannelRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull CustomEditLayout nameInput) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root ConstraintLayout, which holds both nameInput and confirmButton.
    return rootView;
  }
}
