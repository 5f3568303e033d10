/*
 * Holds the already-found views of a dialog: a LinearLayout root, two buttons, a divider, and
 * title and message texts. Unlike the other bindings, it has no bind or inflate of its own, so the
 * caller must find the views and pass them to the constructor.
 */
package com.client.doorbell.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DisconnectBasestationDialogBinding implements ViewBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order (buttons, divider, then texts) differs from the field order, so
     * arguments must be passed by role, not by field position.
     */
    public DisconnectBasestationDialogBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull View divider, @NonNull TextView titleText, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.divider = divider;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
