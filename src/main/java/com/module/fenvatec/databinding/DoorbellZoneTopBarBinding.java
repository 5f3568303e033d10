/*
 * Declares the data-binding holder for a top bar with two clickable frames and an end label, plus
 * a bindable view-model slot that concrete subclasses fill through the abstract setViewModel.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneViewModel;

public abstract class DoorbellZoneTopBarBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout endFrame;
    @NonNull
    public final TextView endText;
    @NonNull
    public final FrameLayout startFrame;

    @Bindable
    public DoorbellZoneViewModel mViewModel;

    public DoorbellZoneTopBarBinding(Object _bindingComponent, View _root,
                                     FrameLayout endFrame, FrameLayout startFrame, TextView textView6) {
        // The 0 tells the base binding that this layer observes no local fields, so it receives no
        // field-change callbacks.
        super(_bindingComponent, _root, 0);
        this.endFrame = endFrame;
        this.startFrame = startFrame;
        // The third view argument is stored as endText, so callers pass the end frame, then the
        // start frame, then the label.
        this.endText = textView6;
    }

    public abstract void setViewModel(@Nullable DoorbellZoneViewModel viewModel);

}
