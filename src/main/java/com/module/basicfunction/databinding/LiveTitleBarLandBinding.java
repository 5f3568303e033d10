/*
 * Abstract binding for a landscape title bar: six final view references and one bindable preview
 * view model. Unlike the other bindings here, the model field is protected and is read through
 * getPreviewViewModel.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Landscape title bar of the live screen: back icon, title and up to three end icons.
 */
public abstract class LiveTitleBarLandBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivEnd;
    @NonNull
    public final android.widget.ImageView ivEnd2;
    @NonNull
    public final android.widget.ImageView ivEnd3;
    @NonNull
    public final android.widget.ImageView ivStart;
    @NonNull
    public final android.widget.TextView tvEnd;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Protected, so outside code reads it only through the getter below. It starts null.
     */
    @Bindable
    protected com.module.basicfunction.BasePreviewViewModel mPreviewViewModel;
    public LiveTitleBarLandBinding(Object _bindingComponent, View _root
        , android.widget.ImageView ivEnd
        , android.widget.ImageView ivEnd2
        , android.widget.ImageView ivEnd3
        , android.widget.ImageView ivStart
        , android.widget.TextView tvEnd
        , android.widget.TextView tvTitle
    ) {
        // Two observable field slots for the subclass's registrations.
        super(_bindingComponent, _root, 2);
        this.ivEnd = ivEnd;
        this.ivEnd2 = ivEnd2;
        this.ivEnd3 = ivEnd3;
        this.ivStart = ivStart;
        this.tvEnd = tvEnd;
        this.tvTitle = tvTitle;
    }
    /**
     * Returns the field as is, which may be null.
     */
    public com.module.basicfunction.BasePreviewViewModel getPreviewViewModel() {
        return mPreviewViewModel;
    }

    /**
     * Implemented by the concrete binding; accepts null, per the annotation.
     */
    public abstract void setPreviewViewModel(@Nullable com.module.basicfunction.BasePreviewViewModel previewViewModel);
}
