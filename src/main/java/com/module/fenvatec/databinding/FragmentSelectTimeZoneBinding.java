package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the time zone picker. It only stores views handed to it and performs no
 * lookups, so every argument must already be a non-null view from the layout.
 */
public final class FragmentSelectTimeZoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appbar;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSelectTimeZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FenvaTecAppbarBinding appbar, @NonNull AppCompatEditText editText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.editText = editText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
