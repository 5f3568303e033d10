package com.module.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a ConstraintLayout root and two buttons, and getRoot returns that root.
 */
public final class LayoutSearchingEmptyBinding implements ViewBinding {
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Both buttons share a type, so swapping the last two arguments still compiles but wires the
     * wrong button.
     */
    public LayoutSearchingEmptyBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull MaterialButton firstButton,
                                       @NonNull MaterialButton secondButton) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
