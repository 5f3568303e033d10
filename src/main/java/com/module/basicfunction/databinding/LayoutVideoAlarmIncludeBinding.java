/*
 * Declares the views and view-model slot of a video alarm overlay: a root ConstraintLayout and
 * three ImageViews, plus a bindable LiveChannelPlayEntity that the implementing class stores
 * through setViewModel.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.device.state2.LiveChannelPlayEntity;

public abstract class LayoutVideoAlarmIncludeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView secondIcon;
    @NonNull
    public final android.widget.ImageView thirdIcon;
    @NonNull
    public final android.widget.ImageView firstIcon;
    @Bindable
    public LiveChannelPlayEntity mViewModel;
    public LayoutVideoAlarmIncludeBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView secondIcon
        , android.widget.ImageView thirdIcon
        , android.widget.ImageView firstIcon
    ) {
        // The 3 reserves observer slots 0 to 2, which the implementation uses for the view model's
        // three boolean LiveData values.
        super(_bindingComponent, _root, 3);
        this.rootLayout = rootLayout;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstIcon = firstIcon;
    }
    public abstract void setViewModel(@Nullable LiveChannelPlayEntity viewModel);
}
