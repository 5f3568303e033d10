/*
 * Abstract data-binding holder for the album preview's bottom bar. It keeps final references to
 * the bar's layout, its three tap frames and four icons, plus one bindable view model, and leaves
 * setViewModel and the binding logic to a concrete subclass.
 */
package com.module.albums.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.albums.viewmodel.AlbumsPreviewViewModel;

public abstract class AlbumsPreviewBottomBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final ImageView saveIcon;
    @NonNull
    public final ImageView fullScreenIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ConstraintLayout layoutBottomBar;
    @NonNull
    public final FrameLayout layoutDelete;
    @NonNull
    public final FrameLayout layoutDownload;
    @NonNull
    public final FrameLayout layoutShare;
    /**
     * Public and starts null, since the constructor never assigns it.
     */
    @Bindable
    public AlbumsPreviewViewModel mViewModel;

    /**
     * Each view arrives already found in the inflated layout and is stored as is. The root and
     * binding component go up to ViewDataBinding.
     */
    public AlbumsPreviewBottomBarBinding(Object _bindingComponent, View _root, ImageView editIcon, ImageView saveIcon, ImageView fullScreenIcon, ImageView shareIcon, ConstraintLayout layoutBottomBar, FrameLayout layoutDelete, FrameLayout layoutDownload, FrameLayout layoutShare) {
        // Two LiveData slots: selectedState (0) and checkedState (1).
        super(_bindingComponent, _root, 2);
        this.editIcon = editIcon;
        this.saveIcon = saveIcon;
        this.fullScreenIcon = fullScreenIcon;
        this.shareIcon = shareIcon;
        this.layoutBottomBar = layoutBottomBar;
        this.layoutDelete = layoutDelete;
        this.layoutDownload = layoutDownload;
        this.layoutShare = layoutShare;
    }

    /**
     * Implemented by the concrete binding; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable AlbumsPreviewViewModel viewModel);
}
