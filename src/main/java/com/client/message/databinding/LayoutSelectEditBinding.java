/*
 * Holds the select/edit bar views: a ConstraintLayout root with two ImageFilterView icons and a
 * selected-count label. It has no bind or inflate of its own. SystemMsgFragmentBindingImpl builds
 * it after finding those three children in the included layout.
 */
package com.client.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutSelectEditBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCheckAllDelete;

  @NonNull
  public final ImageFilterView ivCheckAllHaveRead;

  @NonNull
  public final TextView tvSelectedCount;

  public LayoutSelectEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCheckAllDelete, @NonNull ImageFilterView ivCheckAllHaveRead,
      @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.ivCheckAllDelete = ivCheckAllDelete;
    this.ivCheckAllHaveRead = ivCheckAllHaveRead;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
