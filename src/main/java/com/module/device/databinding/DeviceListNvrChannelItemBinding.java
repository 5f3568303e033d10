/*
 * Declares the view fields of a device list channel item card together with the LocalDeviceItem it
 * displays. A subclass resolves the views and passes them to the constructor, which stores each
 * one in a public final field.
 */
package com.module.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import app.alert.state.LocalDeviceItem;

public abstract class DeviceListNvrChannelItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Holds the nested binding for the alarm included layout rather than a plain view.
     */
    @NonNull
    public final com.module.device.databinding.LayoutAlarmIncludeBinding alarmInclude;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Holds the nested binding for the status included layout, which has its own views and
     * variables.
     */
    @NonNull
    public final DeviceListNvrChannelItemStatusBinding statusInclude;
    @NonNull
    public final android.widget.ImageView playIcon;
    @NonNull
    public final android.widget.LinearLayout statusLayout;
    @NonNull
    public final android.widget.LinearLayout backgroundLayout;
    @NonNull
    public final android.view.View overlayView;
    @NonNull
    public final android.widget.ProgressBar statusText;
    @NonNull
    public final com.module.videoplayer.RSSurfaceView surfaceView;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @Bindable
    public LocalDeviceItem mViewModel;

    /**
     * Only stores the views it is given, without checking them for null or changing any of them.
     */
    public DeviceListNvrChannelItemBinding(Object _bindingComponent, View _root
        , com.module.device.databinding.LayoutAlarmIncludeBinding alarmInclude
        , android.widget.TextView titleText
        , DeviceListNvrChannelItemStatusBinding statusInclude
        , android.widget.ImageView playIcon
        , android.widget.LinearLayout statusLayout
        , android.widget.LinearLayout backgroundLayout
        , android.view.View overlayView
        , android.widget.ProgressBar statusText
        , com.module.videoplayer.RSSurfaceView surfaceView
        , android.widget.TextView nameText
        , android.widget.TextView timeText
        , androidx.cardview.widget.CardView cardView
    ) {
        super(_bindingComponent, _root, 15);
        this.alarmInclude = alarmInclude;
        this.titleText = titleText;
        this.statusInclude = statusInclude;
        this.playIcon = playIcon;
        this.statusLayout = statusLayout;
        this.backgroundLayout = backgroundLayout;
        this.overlayView = overlayView;
        this.statusText = statusText;
        this.surfaceView = surfaceView;
        this.nameText = nameText;
        this.timeText = timeText;
        this.cardView = cardView;
    }

}
