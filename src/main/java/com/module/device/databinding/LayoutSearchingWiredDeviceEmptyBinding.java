package com.module.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a ConstraintLayout root and one button. The fields are final, so other views need a new
 * instance.
 */
public final class LayoutSearchingWiredDeviceEmptyBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The root comes first, then the button, and both are stored as given.
     */
    public LayoutSearchingWiredDeviceEmptyBinding(@NonNull ConstraintLayout rootLayout,
                                                  @NonNull MaterialButton actionButton) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
