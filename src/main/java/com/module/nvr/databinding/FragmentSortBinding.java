package com.module.nvr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the sort fragment, holding its root, its list and its toolbar.
 */
public final class FragmentSortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentSortBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The ConstraintLayout passed in is the root, so attaching this binding means attaching that
    // view.
    return rootLayout;
  }

}
