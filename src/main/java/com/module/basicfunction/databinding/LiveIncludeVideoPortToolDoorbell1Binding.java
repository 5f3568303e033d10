/*
 * Abstract binding for the doorbell's portrait tool bar: nine image views and one linear layout,
 * all final fields set once in the constructor, plus a bindable preview view model. Setting that
 * model is left to the subclass's setViewModel.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Portrait tool bar of the doorbell live screen, bound to the preview view model.
 */
public abstract class LiveIncludeVideoPortToolDoorbell1Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAlarm;
    @NonNull
    public final android.widget.ImageView ivBabyMode;
    @NonNull
    public final android.widget.ImageView ivCapture;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivHd;
    @NonNull
    public final android.widget.ImageView ivRecord;
    @NonNull
    public final android.widget.ImageView ivSound;
    @NonNull
    public final android.widget.ImageView ivSpeak;
    @NonNull
    public final android.widget.ImageView ivVoice;
    @NonNull
    public final android.widget.LinearLayout layoutTools;
    /**
     * Public and starts null. Code that reads it must use this exact name, ViewModel.
     */
    @Bindable
    public com.module.basicfunction.BasePreviewViewModel ViewModel;
    public LiveIncludeVideoPortToolDoorbell1Binding(Object _bindingComponent, View _root
        , android.widget.ImageView ivAlarm
        , android.widget.ImageView ivBabyMode
        , android.widget.ImageView ivCapture
        , android.widget.ImageView ivCover
        , android.widget.ImageView ivHd
        , android.widget.ImageView ivRecord
        , android.widget.ImageView ivSound
        , android.widget.ImageView ivSpeak
        , android.widget.ImageView ivVoice
        , android.widget.LinearLayout layoutTools
    ) {
        // 25 observable field slots, so the subclass's LiveData registrations use indices 0 to 24.
        super(_bindingComponent, _root, 25);
        this.ivAlarm = ivAlarm;
        this.ivBabyMode = ivBabyMode;
        this.ivCapture = ivCapture;
        this.ivCover = ivCover;
        this.ivHd = ivHd;
        this.ivRecord = ivRecord;
        this.ivSound = ivSound;
        this.ivSpeak = ivSpeak;
        this.ivVoice = ivVoice;
        this.layoutTools = layoutTools;
    }
    /**
     * Accepts null, per the annotation.
     */
    public abstract void setViewModel(@Nullable com.module.basicfunction.BasePreviewViewModel viewModel);
}
