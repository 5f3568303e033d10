/*
 * Abstract data-binding base for the activity-zone top bar. It exposes the start and end
 * FrameLayout containers, a title TextView and the bindable ActivityZoneViewModel, whose setter
 * the concrete binding implements.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneViewModel;

public abstract class ActivityZoneTopBarBinding extends ViewDataBinding {
    @Bindable
    protected ActivityZoneViewModel mViewModel;

    @NonNull
    public final FrameLayout startContainer;

    @NonNull
    public final FrameLayout endContainer;

    @NonNull
    public final TextView titleView;

    public ActivityZoneTopBarBinding(Object _bindingComponent, View _root, FrameLayout startContainer, FrameLayout endContainer, TextView titleView) {
        // Reserves one observed-field slot, which the concrete binding uses for the select flag.
        super(_bindingComponent, _root, 1);
        this.startContainer = startContainer;
        this.endContainer = endContainer;
        this.titleView = titleView;
    }

    public ActivityZoneViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ActivityZoneViewModel viewModel);
}
