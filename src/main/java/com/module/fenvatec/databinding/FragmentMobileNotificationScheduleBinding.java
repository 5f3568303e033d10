/*
 * Holds the root, app bar and ScheduleView of the fragment_mobile_notification_schedule layout,
 * whose root must be a LinearLayout. inflate produces an unattached root, optionally adds it to
 * the parent, and hands it to bind for the id lookups.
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

import com.obrora.uikit.schedule.ScheduleView;

public final class FragmentMobileNotificationScheduleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FenvaTecAppbarBinding appBar;

    @NonNull
    public final ScheduleView scheduleView;

    /**
     * Constructor order matches bind: root, app bar binding, schedule view.
     */
    public FragmentMobileNotificationScheduleBinding(@NonNull LinearLayout rootView, @NonNull FenvaTecAppbarBinding appBar, @NonNull ScheduleView scheduleView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.scheduleView = scheduleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static FragmentMobileNotificationScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileNotificationScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mobile_notification_schedule, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileNotificationScheduleBinding bind(@NonNull View rootView) {
    // The root cast fails if the layout's top view is not a LinearLayout. A missing schedule_view
    // id reaches the constructor as null.
    return new FragmentMobileNotificationScheduleBinding((LinearLayout) rootView,
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)),
        (ScheduleView) rootView.findViewById(R.id.schedule_view));
  }
}
