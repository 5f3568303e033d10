package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditLayout;

/**
 * Holds the device name screen's views. Unlike the picker screens, it takes the add-device app bar
 * binding and adds a next button and a custom name input.
 */
public final class FragmentSetDeviceNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appbar;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final CustomEditLayout nameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSetDeviceNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAddDeviceAppbarBinding appbar, @NonNull MaterialButton nextButton,
      @NonNull CustomEditLayout nameLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.nextButton = nextButton;
    this.nameLayout = nameLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
