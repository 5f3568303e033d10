package com.module.fenvatec.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the device ring screen: list, app bar and stub.
 */
public final class FragmentRalriNexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final ViewStub viewStub;

  /**
   * Parameter order (stub, root, list, app bar) differs from field order. Callers must follow the
   * parameters.
   */
  public FragmentRalriNexBinding(@NonNull ViewStub viewStub, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FenvaTecAppbarBinding appBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.appBar = appBar;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
