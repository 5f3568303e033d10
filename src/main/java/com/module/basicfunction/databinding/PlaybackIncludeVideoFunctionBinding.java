/*
 * Declares the function bar views of a playback include layout, namely the root, the play,
 * snapshot, record, sound, talk and fullscreen buttons and a time label. It also holds a
 * BasePlaybackViewModel variable whose setter a subclass implements. The views arrive through the
 * constructor and stay fixed afterwards. getPlaybackViewModel returns the last model set, or null
 * before one is set.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.BasePlaybackViewModel;
import com.obrora.uikit.pressed.PressedImageView;

public abstract class PlaybackIncludeVideoFunctionBinding extends ViewDataBinding {

    public BasePlaybackViewModel getPlaybackViewModel() {
        return mPlaybackViewModel;
    }

    public abstract void setPlaybackViewModel(@Nullable BasePlaybackViewModel BasePlaybackViewModel);
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull 
    public final PressedImageView playButton;
    @NonNull 
    public final PressedImageView snapshotButton;
    @NonNull 
    public final PressedImageView recordButton;
    @NonNull 
    public final PressedImageView soundButton;
    @NonNull 
    public final PressedImageView talkButton;
    @NonNull 
    public final PressedImageView fullscreenButton;
    @NonNull 
    public final TextView timeView;
    @Bindable
    protected BasePlaybackViewModel mPlaybackViewModel;

    public PlaybackIncludeVideoFunctionBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, PressedImageView playButton, PressedImageView snapshotButton, PressedImageView recordButton, PressedImageView soundButton, PressedImageView talkButton, PressedImageView fullscreenButton, TextView timeView) {
        // Reserves 16 observer slots for the subclass's LiveData registrations.
        super(bindingComponent, root, 16);
        this.rootLayout = rootLayout;
        this.playButton = playButton;
        this.snapshotButton = snapshotButton;
        this.recordButton = recordButton;
        this.soundButton = soundButton;
        this.talkButton = talkButton;
        this.fullscreenButton = fullscreenButton;
        this.timeView = timeView;
    }
}
