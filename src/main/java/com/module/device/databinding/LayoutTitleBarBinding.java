/*
 * Gives typed access to a title bar whose root is a Toolbar, keeping its start icon, end text and
 * title text. bind is the only way in. It checks seven views by id, each nested check running only
 * when the one before succeeded, and builds the binding only when all seven are present.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.device.R;

public final class LayoutTitleBarBinding implements ViewBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final TextView endText;

    @NonNull
    public final TextView titleText;

    public LayoutTitleBarBinding(@NonNull Toolbar rootView,
                                 @NonNull ImageView startIcon,
                                 @NonNull TextView endText,
                                 @NonNull TextView titleText) {
        this.toolbar = rootView;
        this.startIcon = startIcon;
        this.endText = endText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return toolbar;
    }

    @NonNull
    public static LayoutTitleBarBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds that view's id
        // and the exception below names it. For example, with iv_start missing the message names
        // iv_start and no later view is looked up.
        int id;
        id = R.id.iv_end;
        ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
        // iv_end and the three FrameLayouts are required here even though the binding keeps none
        // of them, so a layout missing any of them cannot be bound.
        if (ivEnd != null) {
            id = R.id.iv_start;
            ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart != null) {
                id = R.id.layout_end;
                FrameLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
                if (layoutEnd != null) {
                    id = R.id.layout_middle;
                    FrameLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
                    if (layoutMiddle != null) {
                        id = R.id.layout_start;
                        FrameLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
                        if (layoutStart != null) {
                            // The root must be a Toolbar; any other root type throws a
                            // ClassCastException here, before the last two lookups run.
                            final Toolbar toolbar = ((Toolbar) rootView);
                            id = R.id.tv_end;
                            TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
                            if (tvEnd != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    return new LayoutTitleBarBinding(toolbar, ivStart, tvEnd, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
