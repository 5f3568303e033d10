package com.module.device.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root and the nested app bar binding.
 */
public final class FragmentWhyLedRedBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LayoutAddDeviceAppbarBinding appBar;

    public FragmentWhyLedRedBinding(@NonNull RelativeLayout rootLayout,
                                     @NonNull LayoutAddDeviceAppbarBinding appBar) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
    }

    /**
     * Returns the RelativeLayout root, not the app bar.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
