/*
 * Declares the views and the LiveChannelPlayEntity variable for the live_video_view layout and
 * leaves setDevice to a subclass. inflate passes the layout to DataBindingUtil, which builds the
 * matching binding, and the named fields let callers reach each view directly. setViewModel and
 * getRecordTimer are alternate names that forward to setDevice and to the chronometer field.
 */
package com.module.basicfunction.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.device.state2.LiveChannelPlayEntity;

public abstract class LiveVideoViewBinding extends ViewDataBinding {

    public LiveChannelPlayEntity getDevice() {
        return mDevice;
    }

    public abstract void setDevice(@Nullable LiveChannelPlayEntity Device);
    @NonNull 
    public final ImageView imageView;
    @NonNull 
    public final Chronometer chronometer;

    @NonNull 
    public final SurfaceView surfaceView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView timeView;
    /**
     * Holds the value last passed to setDevice; getDevice returns it and gives null until it is
     * set.
     */
    @Bindable
    protected LiveChannelPlayEntity mDevice;
    /**
     * alarmInclude is the binding object of an included layout, not a plain view.
     */
    @NonNull
    public final LayoutVideoAlarmIncludeBinding alarmInclude;
    @NonNull
    public final ProgressBar progressBar;

    public LiveVideoViewBinding(Object bindingComponent, View root, ImageView imageView,
                                   LayoutVideoAlarmIncludeBinding alarmInclude, ProgressBar progressBar,
                                   Chronometer chronometer, SurfaceView surfaceView
    , TextView titleView, TextView timeView) {
        // The 12 reserves that many observer slots for the LiveData registrations of the
        // implementing class.
        super(bindingComponent, root, 12);
        this.imageView = imageView;
        this.alarmInclude = alarmInclude;
        this.progressBar = progressBar;
        this.chronometer = chronometer;
        this.surfaceView = surfaceView;
        this.titleView = titleView;
        this.timeView = timeView;
    }
    public static final int NO_ID = 0;

  @NonNull
  public static LiveVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil supplies the instance, so live_video_view must be a data binding layout
    // whose generated class extends this one.
    return DataBindingUtil.inflate(inflater, com.module.basicfunction.R.layout.live_video_view, root, attachToRoot);
  }

    /** The record timer, as the live tile names it. */
    public Chronometer getRecordTimer() {
        return chronometer;
    }

    /** The implementation's name for setDevice. */
    public void setViewModel(@Nullable LiveChannelPlayEntity viewModel) {
        setDevice(viewModel);
    }
}
