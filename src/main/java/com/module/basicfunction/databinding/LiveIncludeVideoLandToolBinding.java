/*
 * Holds twelve final icon references, assigned once in the constructor, and one bindable preview
 * view model field. The concrete subclass implements setViewModel and decides how each icon
 * follows the model. Callers reach the icons directly through the public fields, for example to
 * set listeners or visibility.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Icons of the landscape tool bar of the live screen, bound to the preview view model.
 */
public abstract class LiveIncludeVideoLandToolBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView captureIcon;
    @NonNull
    public final android.widget.ImageView captureViewIcon;
    @NonNull
    public final android.widget.ImageView loadingIcon;
    @NonNull
    public final android.widget.ImageView menuIcon;
    @NonNull
    public final android.widget.ImageView privacyIcon;
    @NonNull
    public final android.widget.ImageView recordIcon;
    @NonNull
    public final android.widget.ImageView recordLiveIcon;
    @NonNull
    public final android.widget.ImageView retryIcon;
    @NonNull
    public final android.widget.ImageView snapIcon;
    @NonNull
    public final android.widget.ImageView soundIcon;
    @NonNull
    public final android.widget.ImageView switchStreamIcon;
    @NonNull
    public final android.widget.ImageView toggleIcon;
    /**
     * Public and starts null; it is the only bindable variable of this binding.
     */
    @Bindable
    public com.module.basicfunction.BasePreviewViewModel mViewModel;
    public LiveIncludeVideoLandToolBinding(Object _bindingComponent, View _root
        , android.widget.ImageView captureIcon
        , android.widget.ImageView captureViewIcon
        , android.widget.ImageView loadingIcon
        , android.widget.ImageView menuIcon
        , android.widget.ImageView privacyIcon
        , android.widget.ImageView recordIcon
        , android.widget.ImageView recordLiveIcon
        , android.widget.ImageView retryIcon
        , android.widget.ImageView snapIcon
        , android.widget.ImageView soundIcon
        , android.widget.ImageView switchStreamIcon
        , android.widget.ImageView toggleIcon
    ) {
        // 31 observable field slots: every LiveData registration the subclass makes must use an
        // index from 0 to 30.
        super(_bindingComponent, _root, 31);
        this.captureIcon = captureIcon;
        this.captureViewIcon = captureViewIcon;
        this.loadingIcon = loadingIcon;
        this.menuIcon = menuIcon;
        this.privacyIcon = privacyIcon;
        this.recordIcon = recordIcon;
        this.recordLiveIcon = recordLiveIcon;
        this.retryIcon = retryIcon;
        this.snapIcon = snapIcon;
        this.soundIcon = soundIcon;
        this.switchStreamIcon = switchStreamIcon;
        this.toggleIcon = toggleIcon;
    }
    /**
     * Accepts null, per the annotation; how the icons react to a null model is up to the subclass.
     */
    public abstract void setViewModel(@Nullable com.module.basicfunction.BasePreviewViewModel viewModel);
}
