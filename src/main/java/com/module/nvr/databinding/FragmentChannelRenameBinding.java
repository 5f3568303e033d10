/*
 * Wraps fragment_channel_rename: the root ConstraintLayout, a save button and a channel name
 * input. inflate finds the two children by id and hands them to the constructor.
 */
package com.module.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.module.nvr.R;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditLayout;

public final class FragmentChannelRenameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view with id btn_save.
   */
  @NonNull
  public final MaterialButton confirmButton;

  /**
   * The view with id et_channel_name.
   */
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
    return rootView;
  }

  @NonNull
  public static FragmentChannelRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent. The two lookups are passed in constructor order: the button
    // first, then the input.
    View root = inflater.inflate(R.layout.fragment_channel_rename, null, false);
    return new FragmentChannelRenameBinding((ConstraintLayout) root,
        root.findViewById(R.id.btn_save), root.findViewById(R.id.et_channel_name));
  }
}
