package com.module.device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a ConstraintLayout root, a done button and two texts.
 */
public final class LayoutSetupSuccessfulBinding implements ViewBinding {


    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton doneButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Title and message are both TextViews and come first. Swapping them compiles and puts each
     * text in the other view; the root is third.
     */
    public LayoutSetupSuccessfulBinding(@NonNull TextView titleText,
                                        @NonNull TextView messageText,
                                        @NonNull ConstraintLayout rootLayout,
                                        @NonNull MaterialButton doneButton) {
        this.rootLayout = rootLayout;
        this.doneButton = doneButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
