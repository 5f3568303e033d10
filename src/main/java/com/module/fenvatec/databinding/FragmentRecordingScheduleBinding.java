package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obrora.uikit.schedule.ScheduleView;

/**
 * View binding with the app bar and a ScheduleView under a LinearLayout root.
 */
public final class FragmentRecordingScheduleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FenvaTecAppbarBinding appBar;

    @NonNull
    public final ScheduleView scheduleView;

    /**
     * Arguments follow field order: root, app bar, schedule view.
     */
    public FragmentRecordingScheduleBinding(@NonNull LinearLayout rootView, @NonNull FenvaTecAppbarBinding appBar, @NonNull ScheduleView scheduleView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.scheduleView = scheduleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
