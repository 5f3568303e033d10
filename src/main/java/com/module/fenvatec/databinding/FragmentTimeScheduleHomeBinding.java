package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the schedule home views. This class only stores them and wires no listeners between the
 * tabs and the list.
 */
public final class FragmentTimeScheduleHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FenvaTecAppbarBinding appbar;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentTimeScheduleHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FenvaTecAppbarBinding appbar,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.appbar = appbar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
