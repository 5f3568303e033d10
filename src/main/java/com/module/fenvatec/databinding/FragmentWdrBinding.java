package com.module.fenvatec.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentWdrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appbar;

  @NonNull
  public final ViewStub viewStub;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The argument order differs from the field order: stub, root, list, app bar. Each type is
   * distinct, so a swap will not compile.
   */
  public FragmentWdrBinding(@NonNull ViewStub viewStub, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FenvaTecAppbarBinding appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.viewStub = viewStub;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
