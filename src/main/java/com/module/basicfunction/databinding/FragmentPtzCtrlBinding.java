/*
 * Holds the PTZ control layout's direction control, its two position images and the root
 * constraint layout as final fields, which subclasses fill from their mapped views. It declares no
 * bindable variables, and the two getters return the same image fields under set and go-to names.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obrora.uikit.ptzcontrol.DirectionControlView;

public abstract class FragmentPtzCtrlBinding extends ViewDataBinding {
    @NonNull
    public final com.obrora.uikit.ptzcontrol.DirectionControlView ptzDirectionControl;
    @NonNull
    public final android.widget.ImageView ivGoToPosition;
    @NonNull
    public final android.widget.ImageView ivSetPosition;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The 0 passed up means no observable slots, so no LiveData or observable is tracked for this
     * layout.
     */
    public FragmentPtzCtrlBinding(Object _bindingComponent, View _root, ImageView ivGoToPosition, ImageView ivSetPosition, DirectionControlView ptzDirectionControl, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.ivGoToPosition = ivGoToPosition;
        this.ivSetPosition = ivSetPosition;
        this.ptzDirectionControl = ptzDirectionControl;
        this.rootLayout = rootLayout;
    }

    // The PTZ fragment's names for the two position buttons.
    public android.widget.ImageView getSetPositionView() { return ivSetPosition; }
    public android.widget.ImageView getGoToPositionView() { return ivGoToPosition; }
}
