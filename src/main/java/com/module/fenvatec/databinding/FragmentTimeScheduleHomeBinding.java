/*
 * Inflates and binds the time schedule home layout: a toolbar from the shared app bar layout, a
 * tab row and a schedule list. inflate inflates detached and adds the root to the parent only when
 * asked; bind then finds each child by id and passes the four views to the constructor.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class FragmentTimeScheduleHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView scheduleRv;

  @NonNull
  public final FenvaTecAppbarBinding timeScheduleHomeToolbar;

  @NonNull
  public final TabLayout timeScheduleTab;

  /**
   * The constructor keeps each reference it is given and does no lookups of its own.
   */
  public FragmentTimeScheduleHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView scheduleRv, @NonNull FenvaTecAppbarBinding timeScheduleHomeToolbar,
      @NonNull TabLayout timeScheduleTab) {
    this.rootView = rootView;
    this.scheduleRv = scheduleRv;
    this.timeScheduleHomeToolbar = timeScheduleHomeToolbar;
    this.timeScheduleTab = timeScheduleTab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeScheduleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeScheduleHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here; the root is added by hand afterward, so bind gets the layout
    // root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_time_schedule_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeScheduleHomeBinding bind(@NonNull View rootView) {
    // The toolbar is the app bar layout found by the time_schedule_home_toolbar id and wrapped in
    // its own binding.
    return new FragmentTimeScheduleHomeBinding((ConstraintLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.schedule_rv),
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.time_schedule_home_toolbar)),
        (TabLayout) rootView.findViewById(R.id.time_schedule_tab));
  }
}
