/*
 * Abstract data-binding base for the activity-zone landscape tool bar, which holds a
 * MaterialButton, three ImageViews and the bindable ActivityZoneViewModel. The concrete binding
 * sets their click listeners and their state from the view model's LiveData flags.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneViewModel;

public abstract class ActivityZoneLandToolsBinding extends ViewDataBinding {
    @Bindable
    protected ActivityZoneViewModel mViewModel;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    public ActivityZoneLandToolsBinding(Object _bindingComponent, View _root, MaterialButton reset, ImageView deleteOne, ImageView deleteAll, ImageView changeMode) {
        // Reserves three observed-field slots, one each for the changed, edit and select flags
        // that the concrete binding watches.
        super(_bindingComponent, _root, 3);
        this.primaryButton = reset;
        this.firstIcon = deleteOne;
        this.secondIcon = deleteAll;
        this.thirdIcon = changeMode;
    }

    public ActivityZoneViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ActivityZoneViewModel viewModel);
}
