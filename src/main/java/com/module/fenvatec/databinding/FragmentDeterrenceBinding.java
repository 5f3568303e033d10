package com.module.fenvatec.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the deterrence screen: app bar, list and stub.
 */
public final class FragmentDeterrenceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewStub viewStub;

  /**
   * Parameter order (stub, root, list, app bar) differs from field order. Callers must follow the
   * parameters.
   */
  public FragmentDeterrenceBinding(@NonNull ViewStub viewStub, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FenvaTecAppbarBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
