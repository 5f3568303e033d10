/*
 * Abstract data-binding base for the landscape title layout. It holds the start and end icons,
 * their FrameLayouts, the ConstraintLayout root and the title text, all supplied by a subclass.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTitleLandBinding extends ViewDataBinding {

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final FrameLayout endLayout;

    @NonNull
    public final FrameLayout startLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters map to fields in order: ivEnd to endIcon, ivStart to startIcon, layoutEnd to
     * endLayout, layoutStart to startLayout, and tvTitle to titleText.
     */
    public LayoutTitleLandBinding(Object _bindingComponent, View _root, ImageView ivEnd, ImageView ivStart, FrameLayout layoutEnd, FrameLayout layoutStart, ConstraintLayout rootLayout, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.endIcon = ivEnd;
        this.startIcon = ivStart;
        this.endLayout = layoutEnd;
        this.startLayout = layoutStart;
        this.rootLayout = rootLayout;
        this.titleText = tvTitle;
    }
}
