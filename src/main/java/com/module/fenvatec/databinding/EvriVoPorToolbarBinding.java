package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.fenvatec.event.activityzone.EvriVoFragment;

/**
 * Toolbar binding with a frame, a container and a text view. The action listener is its only
 * variable.
 */
public abstract class EvriVoPorToolbarBinding extends ViewDataBinding {
    @Bindable
    public EvriVoFragment.ZoneActionHandler mActionListener;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView text;
    public EvriVoPorToolbarBinding(Object _bindingComponent, View _root
        , FrameLayout frame
        , ConstraintLayout container
        , TextView text
    ) {
        // Zero observed local fields, so view updates come only from variables being set.
        super(_bindingComponent, _root, 0);
        this.frame = frame;
        this.container = container;
        this.text = text;
    }

    public abstract void setActionListener(@Nullable EvriVoFragment.ZoneActionHandler actionListener);
}
