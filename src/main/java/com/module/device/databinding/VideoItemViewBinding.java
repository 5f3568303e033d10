/*
 * Abstract data-binding base for the video item layout. It holds the layout's views, the included
 * alarm layout's own binding, and a bindable BasePlayViewModel item. inflate creates the layout
 * through the data binding library with the default component. A subclass implements setItem,
 * while getItem reads the stored mItem.
 */
package com.module.device.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.alert.state.BasePlayViewModel;
import com.module.device.R;

public abstract class VideoItemViewBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Binding of the included alarm layout, so its views are reached through this object rather
     * than directly.
     */
    @NonNull
    public final LayoutAlarmInclude2Binding alarmInclude;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ShapeableImageView thumbnailView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final TextView nameText;

    /**
     * Returned as-is by getItem; storing it is left to the subclass's setItem.
     */
    @Bindable
    protected BasePlayViewModel mItem;

    public VideoItemViewBinding(Object _bindingComponent, View _root, LayoutAlarmInclude2Binding layoutAlarmInclude2, ConstraintLayout rootLayout, ImageView thumbnailImage, ShapeableImageView thumbnailView, ProgressBar progressBar, ConstraintLayout containerLayout, SurfaceView surfaceView, TextView nameText) {
        // The 11 passed to the base constructor sets how many observed-field slots the subclass
        // can register.
        super(_bindingComponent, _root, 11);
        this.alarmInclude = layoutAlarmInclude2;
        this.rootLayout = rootLayout;
        this.thumbnailImage = thumbnailImage;
        this.thumbnailView = thumbnailView;
        this.progressBar = progressBar;
        this.containerLayout = containerLayout;
        this.surfaceView = surfaceView;
        this.nameText = nameText;
    }

    public BasePlayViewModel getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable BasePlayViewModel item);

    @NonNull
    public static VideoItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through, so the layout is attached to root only when it is true.
        // The default component comes from DataBindingUtil.
        return ViewDataBinding.inflateInternal(inflater, R.layout.video_item_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
