/*
 * Holds typed references to the seek-bar views and a nullable VideoPagerViewModel for a subclass
 * to bind. The views arrive already located and are kept in final fields. setVideoPagerViewModel
 * is left for that subclass to implement.
 */
package com.module.albums.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.albums.viewmodel.VideoPagerViewModel;

public abstract class AlbumsPreviewSeekbarBinding extends ViewDataBinding {
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final ConstraintLayout seekbarLayout;
    @NonNull
    public final TextView currentTimeText;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TextView totalTimeText;
    @Bindable
    public VideoPagerViewModel mVideoPagerViewModel;

    public AlbumsPreviewSeekbarBinding(Object _bindingComponent, View _root, SeekBar seekBar, ConstraintLayout seekbarLayout, TextView currentTimeText, ImageView playButton, TextView totalTimeText) {
        // Reserves seven local observer slots, so a subclass can register observed values at
        // indices 0 to 6.
        super(_bindingComponent, _root, 7);
        this.seekBar = seekBar;
        this.seekbarLayout = seekbarLayout;
        this.currentTimeText = currentTimeText;
        this.playButton = playButton;
        this.totalTimeText = totalTimeText;
    }

    public abstract void setVideoPagerViewModel(@Nullable VideoPagerViewModel item);
}
