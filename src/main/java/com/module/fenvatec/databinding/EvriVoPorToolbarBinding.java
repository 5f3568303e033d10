/*
 * Holds resolved views for a toolbar layout and one bindable zone action handler, which the
 * implementing class must set through setActionListener.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.fenvatec.event.activityzone.SmartZoneFragment;

/**
 * Toolbar binding with an exit frame, a toolbar layout and a save text view. The action listener is its only
 * variable.
 */
public abstract class EvriVoPorToolbarBinding extends ViewDataBinding {
    /**
     * The field is named handler while its setter is setActionListener; code reading the value
     * must use this name.
     */
    @Bindable
    public SmartZoneFragment.ZoneActionHandler handler;
    @NonNull
    public final FrameLayout layoutExit;
    @NonNull
    public final ConstraintLayout layoutToolbar;
    @NonNull
    public final TextView tvSave;
    public EvriVoPorToolbarBinding(Object _bindingComponent, View _root
        , FrameLayout layoutExit
        , ConstraintLayout layoutToolbar
        , TextView tvSave
    ) {
        // The 0 means the binding registers no observable local fields.
        super(_bindingComponent, _root, 0);
        this.layoutExit = layoutExit;
        this.layoutToolbar = layoutToolbar;
        this.tvSave = tvSave;
    }

    public abstract void setActionListener(@Nullable SmartZoneFragment.ZoneActionHandler actionListener);
}
