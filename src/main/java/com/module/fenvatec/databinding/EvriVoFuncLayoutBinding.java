/*
 * Declares the bindable surface of a layout with three clickable frames and three rows. The
 * bindable variables are a view model and an action listener, the six views arrive already
 * resolved through the constructor, and the setters are left to the implementing class. That class
 * turns frame clicks into direction choices and shows one of two rows based on the view model's
 * item flag.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.fenvatec.event.activityzone.SmartZoneFragment;
import com.module.fenvatec.event.activityzone.SmartZoneViewModel;
import com.module.fenvatec.event.activityzone.ActivityZoneTypes;

public abstract class EvriVoFuncLayoutBinding extends ViewDataBinding {
    @Bindable
    public SmartZoneViewModel mViewModel;
    @Bindable
    public SmartZoneFragment.ZoneActionHandler mActionListener;
    @NonNull
    public final FrameLayout funcFrame1;
    @NonNull
    public final FrameLayout funcFrame2;
    @NonNull
    public final FrameLayout funcFrame3;
    @NonNull
    public final ConstraintLayout funcRow1;
    @NonNull
    public final ConstraintLayout funcRow2;
    @NonNull
    public final ConstraintLayout funcRow3;
    public EvriVoFuncLayoutBinding(Object _bindingComponent, View _root
        , FrameLayout funcFrame1
        , FrameLayout funcFrame2
        , FrameLayout funcFrame3
        , ConstraintLayout funcRow1
        , ConstraintLayout funcRow2
        , ConstraintLayout funcRow3
    ) {
        // The 1 is the number of observable local fields, matching the single LiveData slot the
        // implementation registers for the view model's item flag.
        super(_bindingComponent, _root, 1);
        this.funcFrame1 = funcFrame1;
        this.funcFrame2 = funcFrame2;
        this.funcFrame3 = funcFrame3;
        this.funcRow1 = funcRow1;
        this.funcRow2 = funcRow2;
        this.funcRow3 = funcRow3;
    }

    public abstract void setFuncEvents(@Nullable ActivityZoneTypes funcEvents);
    public abstract void setActionListener(@Nullable SmartZoneFragment.ZoneActionHandler actionListener);
    public abstract void setViewModel(@Nullable SmartZoneViewModel viewModel);
}
