/*
 * Declares the panorama fragment's views: buttons, the start, process, init, finished and failed
 * sections, the panorama image, the progress views and the PanoramaViewModel variable.
 * setPanoramaViewModel is left to PanoramaFragmentBindingImpl, which passes the located views to
 * this constructor. That class then drives their visibility and progress from the view model's
 * LiveData. getPanoramaViewModel returns the last model set, or null before one is set.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.module.basicfunction.panorama.ui.PanoramaViewModel;
import com.obrora.uikit.panoramaview.PanoramaImageView;

public abstract class PanoramaFragmentBinding extends ViewDataBinding {

    public PanoramaViewModel getPanoramaViewModel() {
        return mPanoramaViewModel;
    }

    public abstract void setPanoramaViewModel(@Nullable PanoramaViewModel PanoramaViewModel);
    @NonNull
    public final MaterialButton startButton;
    @NonNull
    public final MaterialButton resetButton;
    @NonNull
    public final MaterialButton retryButton;
    @NonNull
    public final LinearLayout startLayout;
    @NonNull
    public final LinearLayout processLayout;
    @NonNull
    public final ConstraintLayout initLayout;
    @NonNull
    public final ConstraintLayout finishedLayout;
    @NonNull
    public final ConstraintLayout failedLayout;
    @NonNull
    public final PanoramaImageView panoramaView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressTextView;
    @NonNull
    public final TextView tipsTextView;

    @Bindable
    protected PanoramaViewModel mPanoramaViewModel;

    public PanoramaFragmentBinding(Object bindingComponent, View root,
                                      MaterialButton startButton,
                                      MaterialButton resetButton,
                                      MaterialButton retryButton,
                                      LinearLayout startLayout, LinearLayout processLayout,
                                      ConstraintLayout initLayout, ConstraintLayout finishedLayout,
                                      ConstraintLayout failedLayout,
                                      PanoramaImageView panoramaView, ProgressBar progressBar, TextView progressTextView, TextView tipsTextView) {
        // Seven observer slots match the seven LiveData sources the implementation registers in
        // slots 0 to 6.
        super(bindingComponent, root, 7);
        // Each view field is final and set only here, so the views cannot be swapped after
        // construction.
        this.startButton = startButton;
        this.resetButton = resetButton;
        this.retryButton = retryButton;
        this.startLayout = startLayout;
        this.processLayout = processLayout;
        this.initLayout = initLayout;
        this.finishedLayout = finishedLayout;
        this.failedLayout = failedLayout;
        this.panoramaView = panoramaView;
        this.progressBar = progressBar;
        this.progressTextView = progressTextView;
        this.tipsTextView = tipsTextView;
    }
    public static final int NO_ID = 0;
}
