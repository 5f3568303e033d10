package com.client.doorbell.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a ConstraintLayout holding one icon and one label. It has no variables or
 * observers; the views are fixed at construction.
 */
public final class ImageTextViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public ImageTextViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
