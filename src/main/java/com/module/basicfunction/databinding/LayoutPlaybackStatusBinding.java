/*
 * Holds the time text, progress bar and GestureSeekBar of a playback status layout, along with a
 * bindable BasePlaybackViewModel. Subclasses implement setViewModel, and getViewModel returns the
 * stored field.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.BasePlaybackViewModel;
import com.obrora.uikit.gestureseekbar.GestureSeekBar;

public abstract class LayoutPlaybackStatusBinding extends ViewDataBinding {

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final GestureSeekBar seekBar;

    @Bindable
    protected BasePlaybackViewModel mViewModel;

    public LayoutPlaybackStatusBinding(Object _bindingComponent, View _root, TextView timeText, ProgressBar progressBar, GestureSeekBar seekBar) {
        // Reserves ten observer slots, 0 to 9, for a subclass's registrations.
        super(_bindingComponent, _root, 10);
        this.timeText = timeText;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
    }

    public BasePlaybackViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Takes a BasePlaybackViewModel, unlike the live layouts' bindings, which take a
     * BasePreviewViewModel.
     */
    public abstract void setViewModel(@Nullable BasePlaybackViewModel viewModel);
}
