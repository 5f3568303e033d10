/*
 * Meets the ViewBinding interface with no fields or factories, and getRoot returns null rather
 * than a view.
 */
package com.module.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityShareDevicesBinding implements ViewBinding{
    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
