/*
 * Wraps a single ConstraintLayout root, set by the constructor and returned from getRoot; it binds
 * no child views and has no factory method, so callers build it directly.
 */
package com.module.usermanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityLoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
