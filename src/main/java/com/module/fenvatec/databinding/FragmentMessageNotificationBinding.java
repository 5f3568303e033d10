package com.module.fenvatec.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the message notification screen: stub, list and app bar.
 */
public final class FragmentMessageNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewStub viewStub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  /**
   * Parameter order (stub, root, list, app bar) differs from field order. Callers must follow the
   * parameters.
   */
  public FragmentMessageNotificationBinding(@NonNull ViewStub viewStub,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull FenvaTecAppbarBinding appBar) {
    this.rootView = rootView;
    this.viewStub = viewStub;
    this.recyclerView = recyclerView;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
