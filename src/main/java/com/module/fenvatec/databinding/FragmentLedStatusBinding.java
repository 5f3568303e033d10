package com.module.fenvatec.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the LED status screen: app bar, stub and list.
 */
public final class FragmentLedStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final ViewStub viewStub;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order (stub, root, list, app bar) differs from field order. Callers must follow the
   * parameters.
   */
  public FragmentLedStatusBinding(@NonNull ViewStub viewStub, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FenvaTecAppbarBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.viewStub = viewStub;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
