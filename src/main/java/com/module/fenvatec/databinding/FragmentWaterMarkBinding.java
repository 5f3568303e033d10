/*
 * Holds direct references to a watermark screen's views: an app bar, a list and a stub for a
 * loading-failed layout, all supplied by the caller.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentWaterMarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appbar;

  @NonNull
  public final ViewStub viewStub;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The stub comes first and the app bar last, unlike the field order.
   */
  public FragmentWaterMarkBinding(@NonNull ViewStub viewStub, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FenvaTecAppbarBinding appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.viewStub = viewStub;
    this.recyclerView = recyclerView;
  }

  /** The loading-failed stub, hidden again when the user retries. */
  @NonNull
  public final ViewStub getErrorLayout() {
    // Returns the viewStub field itself, so both names refer to one stub.
    return viewStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
