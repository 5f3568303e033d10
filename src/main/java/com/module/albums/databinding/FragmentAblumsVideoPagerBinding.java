/*
 * Abstract data-binding base for a video pager page. It holds the video frame, cover image, pause
 * icon, progress bar, root layout and the included seekbar binding, plus the bindable
 * VideoPagerViewModel. FragmentAblumsVideoPagerBindingImpl fills the fields and implements
 * setViewModel, and it passes the same view model to the seekbar.
 */
package com.module.albums.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.albums.viewmodel.VideoPagerViewModel;

abstract public class FragmentAblumsVideoPagerBinding extends ViewDataBinding {
    @Bindable
    public VideoPagerViewModel mViewModel;

    @NonNull
    public final ImageView pauseIcon;
    @NonNull
    public final FrameLayout videoFrame;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AlbumsPreviewSeekbarBinding seekbarBinding;

    public FragmentAblumsVideoPagerBinding(Object _bindingComponent, View _root, ImageView pauseIcon, FrameLayout videoFrame, ConstraintLayout rootLayout, ImageView coverImage, ProgressBar progressBar, AlbumsPreviewSeekbarBinding seekbarBinding) {
        // Three observed fields: play state, the included seekbar binding and pause state.
        super(_bindingComponent, _root, 3);
        this.pauseIcon = pauseIcon;
        this.videoFrame = videoFrame;
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.seekbarBinding = seekbarBinding;
    }
    public abstract void setViewModel(@Nullable VideoPagerViewModel viewModel);

    /**
     * Returns the last view model that was set, or null before any setViewModel call.
     */
    @Nullable
    public VideoPagerViewModel getViewModel() {
        return mViewModel;
    }
}
