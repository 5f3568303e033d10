package com.module.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Implements only the ViewBinding contract and declares no view fields.
 */
public final class LayoutResetDeviceBinding implements ViewBinding {

    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
