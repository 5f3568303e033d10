/*
 * Declares typed view references and a nullable view-model slot for the preview top bar.
 * AlbumsPreviewTopBarBindingImpl passes in the located views, which stay fixed in final fields.
 * That subclass also implements setViewModel to bind values and clicks.
 */
package com.module.albums.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.albums.viewmodel.AlbumsPreviewViewModel;

public abstract class AlbumsPreviewTopBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final FrameLayout shareLayout;
    @NonNull
    public final FrameLayout downloadLayout;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final TextView subtitleText;
    /**
     * Read on every rebind and every tap; a null value leaves views at empty or default states and
     * makes taps do nothing.
     */
    @Bindable
    public AlbumsPreviewViewModel mViewModel;

    public AlbumsPreviewTopBarBinding(Object _bindingComponent, View _root, TextView titleText, ImageView backButton, FrameLayout shareLayout, FrameLayout downloadLayout, ConstraintLayout titleLayout, TextView subtitleText) {
        // The five local observer slots match the indices 0 to 4 that the subclass passes to
        // updateLiveDataRegistration.
        super(_bindingComponent, _root, 5);
        this.titleText = titleText;
        this.backButton = backButton;
        this.shareLayout = shareLayout;
        this.downloadLayout = downloadLayout;
        this.titleLayout = titleLayout;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable AlbumsPreviewViewModel item);
}
