/*
 * Holds a ConstraintLayout root and a nested FenvaTecAppbarBinding, both supplied through the
 * constructor; getRoot hands back that root, and there is no inflate or bind factory here.
 */
package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceRenameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appbar;

  public ActivityDeviceRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FenvaTecAppbarBinding appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
