package com.module.device.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityGuideWebBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    public ActivityGuideWebBinding(
            @NonNull FrameLayout rootFrameLayout) {
        this.rootLayout = rootFrameLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
