package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the schedule empty view. It exposes no child views.
 */
public final class ScheduleEmptyViewBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
