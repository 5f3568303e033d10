package com.module.device.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.textview.UnderlineTextView;

/**
 * View binding for the LED wait screen. Its fields are final and assigned once in the constructor.
 */
public final class FragmentWaitLedBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Holds a nested binding object, not a view.
     */
    @NonNull
    public final LayoutAddDeviceAppbarBinding appBar;

    /**
     * Typed as UnderlineTextView rather than TextView, so its own methods need no cast.
     */
    @NonNull
    public final UnderlineTextView hintText;

    public FragmentWaitLedBinding(@NonNull RelativeLayout rootLayout,
                                   @NonNull MaterialButton nextButton,
                                   @NonNull AppCompatImageView iconImage,
                                   @NonNull LayoutAddDeviceAppbarBinding appBar,
                                   @NonNull UnderlineTextView hintText) {
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.iconImage = iconImage;
        this.appBar = appBar;
        this.hintText = hintText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
