/*
 * Abstract data-binding base for the activity-zone function description layout. It keeps the
 * bindable ActivityZoneViewModel and leaves setViewModel to the concrete binding.
 */
package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneViewModel;

public abstract class ActivityZoneFunDescBinding extends ViewDataBinding {
    @Bindable
    protected ActivityZoneViewModel mViewModel;

    public ActivityZoneFunDescBinding(Object _bindingComponent, View _root) {
        // The last argument reserves one observed-field slot, which the concrete binding fills
        // with the select flag LiveData.
        super(_bindingComponent, _root, 1);
    }

    public ActivityZoneViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ActivityZoneViewModel viewModel);
}
