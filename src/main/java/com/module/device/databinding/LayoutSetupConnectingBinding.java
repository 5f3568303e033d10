package com.module.device.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obrora.uikit.progress.CircleProgress;

/**
 * The root is a RelativeLayout, and getRoot hands it back as a plain View.
 */
public final class LayoutSetupConnectingBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CircleProgress progressCircle;

    @NonNull
    public final TextView statusText;

    /**
     * Arguments follow the order root, progress, text, and each has its own type, so a misordered
     * call fails to compile.
     */
    public LayoutSetupConnectingBinding(@NonNull RelativeLayout rootLayout,
                                        @NonNull CircleProgress progressCircle,
                                        @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.progressCircle = progressCircle;
        this.statusText = statusText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
