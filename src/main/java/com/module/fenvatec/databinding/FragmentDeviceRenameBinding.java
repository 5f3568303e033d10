/*
 * Holds the device rename view's root ConstraintLayout together with its MaterialButton and
 * CustomEditLayout, all supplied by the caller. getRoot returns that root.
 */
package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditLayout;

public final class FragmentDeviceRenameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CustomEditLayout customEditLayout;

  public FragmentDeviceRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull CustomEditLayout customEditLayout) {
    this.rootView = rootView;
    this.button = button;
    this.customEditLayout = customEditLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
