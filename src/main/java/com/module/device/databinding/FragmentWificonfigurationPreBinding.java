package com.module.device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for this configuration step, with a ConstraintLayout root.
 */
public final class FragmentWificonfigurationPreBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LayoutAddDeviceAppbarBinding appBar;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final TextView descriptionText;

    /**
     * Every argument has a different type, so the compiler rejects any reordering.
     */
    public FragmentWificonfigurationPreBinding(@NonNull ConstraintLayout rootLayout,
                                                @NonNull LayoutAddDeviceAppbarBinding appBar,
                                                @NonNull MaterialButton nextButton,
                                                @NonNull TextView descriptionText) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.nextButton = nextButton;
        this.descriptionText = descriptionText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
