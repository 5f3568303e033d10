/*
 * Declares a data binding for a doorbell row in the device list. It exposes alarm and status
 * sub-bindings, a title and thumbnail, two side containers and cards, two RSSurfaceView video
 * surfaces, name and time text, and a LocalPreviewItem model. The single inflate factory lets the
 * data binding runtime create the concrete subclass. The caller then supplies the item through
 * setViewModel.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.videoplayer.RSSurfaceView;

import app.alert.state.LocalPreviewItem;

public abstract class DeviceListDoorbellItemBinding extends ViewDataBinding {

    public final static int INIT_FLAG=0;
    @NonNull
    public final LayoutAlarmIncludeBinding alarmLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final DeviceListItemStatusBinding statusLayout;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Both surfaces share one type, so only the constructor's argument order decides which becomes
     * surfaceView and which becomes surfaceView2.
     */
    @NonNull public final RSSurfaceView surfaceView;
    @NonNull public final RSSurfaceView surfaceView2;
    @NonNull public final TextView nameText;
    @NonNull public final TextView timeText;
    @NonNull public final CardView leftCard;
    @NonNull public final CardView rightCard;

    @Bindable
    protected LocalPreviewItem mViewModel;

    public DeviceListDoorbellItemBinding(Object _bindingComponent, View _root, LayoutAlarmIncludeBinding alarmLayout,
                                            TextView titleText, DeviceListItemStatusBinding statusLayout, ImageView thumbImage,
                                            LinearLayout leftContainer, LinearLayout rightContainer, ImageView statusImage, ProgressBar progressBar,
                                            RSSurfaceView surfaceView, RSSurfaceView surfaceView2, TextView nameText, TextView timeText, CardView leftCard, CardView rightCard) {
        // Passes 20 as the count of observable local fields the binding tracks.
        super(_bindingComponent, _root, 20);
        this.alarmLayout = alarmLayout;
        this.titleText = titleText;
        this.statusLayout=statusLayout;
        this.thumbImage = thumbImage;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.statusImage = statusImage;
        this.progressBar = progressBar;
        this.surfaceView = surfaceView;
        this.surfaceView2 = surfaceView2;
        this.nameText = nameText;
        this.timeText = timeText;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
    }

    public LocalPreviewItem getViewModel() {
        return mViewModel;
    }

    /**
     * Left abstract so the generated subclass decides how the item is stored and bound.
     * getViewModel only reflects it once that implementation writes mViewModel.
     */
    public abstract void setViewModel(@Nullable LocalPreviewItem viewModel);

    @NonNull
    public static DeviceListDoorbellItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the only factory here and needs all three arguments. With attachToRoot true the
        // row is added to root immediately, so a row meant for a list container is created with
        // false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.device_list_doorbell_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
