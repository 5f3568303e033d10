/*
 * Meets the ViewBinding interface with a type whose constructor always throws a
 * NullPointerException.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreCtrlItemBinding implements ViewBinding {

    // this binding is never instantiated
    public MoreCtrlItemBinding() {
        throw null;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
