/*
 * Declares the typed view references and the view-model slot for the landscape preview top bar.
 * AlbumsPreviewLandTopBarBindingImpl finds the views, passes them to the constructor, and
 * implements setViewModel to bind values and clicks. Each view reference is stored in a final
 * field, so it stays fixed for the life of the binding.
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

public abstract class AlbumsPreviewLandTopBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final ImageView selectCheckbox;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final FrameLayout downloadLayout;
    @NonNull
    public final FrameLayout shareLayout;
    @NonNull
    public final FrameLayout deleteLayout;
    @NonNull
    public final FrameLayout selectAllLayout;
    @NonNull
    public final ConstraintLayout deviceInfoLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Holds the current view model, which may be null; the subclass reads it on every rebind and
     * on every tap.
     */
    @Bindable
    public AlbumsPreviewViewModel mViewModel;

    public AlbumsPreviewLandTopBarBinding(Object _bindingComponent, View _root, TextView deviceNameText, ConstraintLayout titleLayout, ImageView selectCheckbox, ImageView backButton, FrameLayout downloadLayout, FrameLayout shareLayout, FrameLayout deleteLayout, FrameLayout selectAllLayout, ConstraintLayout deviceInfoLayout, TextView titleText) {
        // Reserves five local observer slots in the base binding, matching the indices 0 to 4 that
        // the subclass passes to updateLiveDataRegistration; another observed value would need a
        // larger count.
        super(_bindingComponent, _root, 5);
        this.deviceNameText = deviceNameText;
        this.titleLayout = titleLayout;
        this.selectCheckbox = selectCheckbox;
        this.backButton = backButton;
        this.downloadLayout = downloadLayout;
        this.shareLayout = shareLayout;
        this.deleteLayout = deleteLayout;
        this.selectAllLayout = selectAllLayout;
        this.deviceInfoLayout = deviceInfoLayout;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable AlbumsPreviewViewModel item);
}
