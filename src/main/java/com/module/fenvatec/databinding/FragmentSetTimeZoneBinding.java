package com.module.fenvatec.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the time zone step's views. The view stub is stored unexpanded; once inflated, a ViewStub
 * removes itself from the hierarchy, so this field then no longer points at anything shown.
 */
public final class FragmentSetTimeZoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appbar;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ViewStub viewStub;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSetTimeZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAddDeviceAppbarBinding appbar, @NonNull MaterialButton nextButton,
      @NonNull ViewStub viewStub, @NonNull AppCompatEditText editText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.nextButton = nextButton;
    this.viewStub = viewStub;
    this.editText = editText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
