/*
 * Holds the lullabies fragment layout as plain view-binding references: a root ConstraintLayout, a
 * LullabiesView and a RecordView. There are no bound variables, and getRoot returns the root
 * layout.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.module.basicfunction.customrecord.widget.RecordView;
import com.module.basicfunction.lullaby.LullabiesView;

public final class FragmentLullabiesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   *
   * 摇篮样式view
   *
   */
  @NonNull
  public final LullabiesView lullabiesView;

  /**
   *
   * 录音View
   *
   */
  @NonNull
  public final RecordView recordView;

  /**
   * Performs no lookup or null check. Callers pass views already found in the inflated layout.
   */
  public FragmentLullabiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LullabiesView lullabiesView, @NonNull RecordView recordView) {
    this.rootView = rootView;
    this.lullabiesView = lullabiesView;
    this.recordView = recordView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
