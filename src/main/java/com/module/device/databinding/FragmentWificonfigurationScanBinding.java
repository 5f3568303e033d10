package com.module.device.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditLayout;

/**
 * View binding for the scan step. Its fields are final and set once in the constructor.
 */
public final class FragmentWificonfigurationScanBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LayoutAddDeviceAppbarBinding appBar;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final CustomEditLayout ssidLayout;

    @NonNull
    public final CustomEditLayout passwordLayout;

    @NonNull
    public final TextView hintText;

    /**
     * ssidLayout and passwordLayout share a type, so swapping them compiles but binds the password
     * field under the ssid name.
     */
    public FragmentWificonfigurationScanBinding(@NonNull ConstraintLayout rootLayout,
                                                 @NonNull LayoutAddDeviceAppbarBinding appBar,
                                                 @NonNull MaterialButton nextButton,
                                                 @NonNull CustomEditLayout ssidLayout,
                                                 @NonNull CustomEditLayout passwordLayout,
                                                 @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.nextButton = nextButton;
        this.ssidLayout = ssidLayout;
        this.passwordLayout = passwordLayout;
        this.hintText = hintText;
    }

    /**
     * Returns the ConstraintLayout root.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
