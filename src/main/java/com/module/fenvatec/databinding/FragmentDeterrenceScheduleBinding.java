package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.obrora.uikit.schedule.ScheduleView;

/**
 * View binding for the deterrence schedule screen. Its root is a LinearLayout holding the app bar,
 * tabs and schedule view.
 */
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
    // Returns the LinearLayout root, not the schedule view.
    return rootView;
  }
}
