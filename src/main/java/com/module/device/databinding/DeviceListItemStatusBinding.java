/*
 * Holds the child views of a device status list item as final fields, next to the bindable
 * BasePlayViewModel that drives them. A subclass fills in setViewModel and performs the actual
 * rebinding; the view fields are assigned once in the constructor and never change.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.alert.state.BasePlayViewModel;

public abstract class DeviceListItemStatusBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout controlPanel;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView labelRightBottom;

    @NonNull
    public final TextView labelRightUp;

    @NonNull
    public final ConstraintLayout panelLeft;

    @NonNull
    public final ConstraintLayout panelRight;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout rootLayoutGrid;

    @NonNull
    public final ImageView statusButton;

    @NonNull
    public final ImageView statusIcon;

    /**
     * Assigned through setViewModel; writing it directly skips marking the binding dirty, so the
     * views are not rebound.
     */
    @Bindable
    public BasePlayViewModel mViewModel;

    /**
     * 4 is the number of observed-field slots handed to ViewDataBinding;
     * DeviceListItemStatusBindingImpl uses slots 0 to 3 for its four LiveData flags.
     */
    public DeviceListItemStatusBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ImageView statusIcon, ImageView playButton, ImageView statusButton, ConstraintLayout controlPanel, ConstraintLayout panelLeft, ConstraintLayout panelRight, TextView labelRightBottom, TextView labelRightUp, LinearLayout infoLayout, LinearLayout rootLayoutGrid) {
        super(_bindingComponent, _root, 4);
        this.controlPanel = controlPanel;
        this.infoLayout = infoLayout;
        this.labelRightBottom = labelRightBottom;
        this.labelRightUp = labelRightUp;
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;
        this.playButton = playButton;
        this.rootLayout = rootLayout;
        this.rootLayoutGrid = rootLayoutGrid;
        this.statusButton = statusButton;
        this.statusIcon = statusIcon;
    }

    /**
     * Stores the model and marks the binding for a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable BasePlayViewModel viewModel);

}
