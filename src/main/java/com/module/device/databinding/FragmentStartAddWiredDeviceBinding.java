package com.module.device.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the wired-device start screen, with a RelativeLayout root.
 */
public final class FragmentStartAddWiredDeviceBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Holds a nested binding object rather than a view.
     */
    @NonNull
    public final LayoutAddDeviceAppbarBinding appBar;

    public FragmentStartAddWiredDeviceBinding(@NonNull RelativeLayout rootLayout,
                                               @NonNull MaterialButton nextButton,
                                               @NonNull AppCompatImageView imageView,
                                               @NonNull LayoutAddDeviceAppbarBinding appBar) {
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.imageView = imageView;
        this.appBar = appBar;
    }

    /**
     * Returns the RelativeLayout root passed to the constructor.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
