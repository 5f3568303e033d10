package com.module.device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LayoutSetupFailedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final TextView messageText;

    /**
     * The message TextView comes first and the root second, unlike the field order. The types all
     * differ, so a misordered call fails to compile.
     */
    public LayoutSetupFailedBinding(@NonNull TextView messageText,
                                    @NonNull ConstraintLayout rootLayout,
                                    @NonNull MaterialButton retryButton) {
        this.rootLayout = rootLayout;
        this.retryButton = retryButton;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
