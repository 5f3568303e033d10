/*
 * Inflates the schedule empty layout and keeps its root and add-schedule button for direct access,
 * without any data binding.
 */
package com.module.fenvatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.module.fenvatec.R;

/**
 * View binding for the schedule empty view: the root and its add-schedule button.
 */
public final class ScheduleEmptyViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btnAddSchedule;

  public ScheduleEmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull View btnAddSchedule) {
    this.rootView = rootView;
    this.btnAddSchedule = btnAddSchedule;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but does not attach, so attaching is a separate
    // explicit step below.
    View root = inflater.inflate(R.layout.schedule_empty_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The root is cast to ConstraintLayout, so the layout's root element must be one.
    return new ScheduleEmptyViewBinding((ConstraintLayout) root,
        root.findViewById(R.id.btn_add_schedule));
  }
}
