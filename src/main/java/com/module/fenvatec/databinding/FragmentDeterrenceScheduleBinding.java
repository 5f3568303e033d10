/*
 * View binding for the deterrence schedule screen, whose LinearLayout root holds an included app
 * bar, a ScheduleView and a TabLayout. inflate creates the tree and bind finds each child once by
 * id, so callers reach the views through fields instead of repeated lookups.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.obrora.uikit.schedule.ScheduleView;

public final class FragmentDeterrenceScheduleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final ScheduleView scheduleView;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentDeterrenceScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull FenvaTecAppbarBinding appBar, @NonNull ScheduleView scheduleView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.scheduleView = scheduleView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeterrenceScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeterrenceScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root for bind. The parent still shapes
    // the layout params.
    View root = inflater.inflate(R.layout.fragment_deterrence_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeterrenceScheduleBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; any other root type makes this cast throw
    // ClassCastException.
    return new FragmentDeterrenceScheduleBinding((LinearLayout) rootView,
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)),
        (ScheduleView) rootView.findViewById(R.id.schedule_view),
        (TabLayout) rootView.findViewById(R.id.tab_layout));
  }
}
