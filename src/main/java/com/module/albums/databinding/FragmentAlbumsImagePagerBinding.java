package com.module.albums.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uk.co.senab.photoview.PhotoView;

/**
 * View references for an image pager page holding two photo views.
 */
public final class FragmentAlbumsImagePagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final PhotoView firstPhotoView;
    @NonNull
    public final PhotoView secondPhotoView;

    /**
     * All three views must be non-null, and getRoot returns the first argument.
     */
    public FragmentAlbumsImagePagerBinding(@NonNull ConstraintLayout view,
        @NonNull PhotoView photoView, @NonNull PhotoView photoView2) {
        this.rootLayout = view;
        this.firstPhotoView = photoView;
        this.secondPhotoView = photoView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
