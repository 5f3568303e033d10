package com.module.personcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The appbar is a nested binding. Its views are reached through appbar, not through fields of this
 * class.
 */
public final class PersonCenterFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PersonCenterAppbarBinding appbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the arguments without any lookup; a null argument is not rejected here.
   */
  public PersonCenterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PersonCenterAppbarBinding appbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
