/*
 * Holds a screen's views: reject and accept buttons, a select check box, a RecyclerView and a
 * nested LayoutTitleBarBinding, all set once through the constructor. getRoot returns the
 * RelativeLayout root.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentUnacceptedDeviceBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final MaterialButton rejectButton;

    @NonNull
    public final MaterialButton acceptButton;

    @NonNull
    public final AppCompatCheckBox selectCheckBox;

    @NonNull
    public final RecyclerView deviceList;

    /**
     * This is a nested binding for an included title bar; its views are reached through its own
     * fields rather than through this class.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;

    /**
     * rejectButton and acceptButton share a type, so passing them in swapped order compiles and
     * binds each button under the other's name.
     */
    public FragmentUnacceptedDeviceBinding(@NonNull RelativeLayout rootLayout,
                                            @NonNull MaterialButton rejectButton,
                                            @NonNull MaterialButton acceptButton,
                                            @NonNull AppCompatCheckBox selectCheckBox,
                                            @NonNull RecyclerView deviceList,
                                            @NonNull LayoutTitleBarBinding titleBar) {
        this.rootLayout = rootLayout;
        this.rejectButton = rejectButton;
        this.acceptButton = acceptButton;
        this.selectCheckBox = selectCheckBox;
        this.deviceList = deviceList;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
