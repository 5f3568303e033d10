/*
 * Abstract binding for a download list row. It holds final references to the row's eight views and
 * one bindable download item, and leaves setDownloadItem to the concrete subclass. getItem and
 * setItem read and write that same item, with writes going through setDownloadItem.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the download list: thumbnail, record type, start time, name, length and progress.
 */
public abstract class ItemDownloadFileListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView selectedMark;
    @NonNull
    public final android.widget.ImageView ivDownloadThumbnail;
    @NonNull
    public final android.widget.ImageView typeIcon;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView deviceNameText;
    @NonNull
    public final android.widget.TextView startTimeText;
    @NonNull
    public final android.widget.TextView tvDownloadVideoTime;
    /**
     * Public and starts null; the constructor does not assign it.
     */
    @Bindable
    public app.video.adapter.DownloadFileNode mDownloadItem;
    public ItemDownloadFileListBinding(Object _bindingComponent, View _root
        , android.widget.ImageView selectedMark
        , android.widget.ImageView ivDownloadThumbnail
        , android.widget.ImageView typeIcon
        , android.widget.ProgressBar progressBar
        , android.widget.TextView statusText
        , android.widget.TextView deviceNameText
        , android.widget.TextView startTimeText
        , android.widget.TextView tvDownloadVideoTime
    ) {
        // Reserves three observable field slots for the concrete binding's registrations.
        super(_bindingComponent, _root, 3);
        this.selectedMark = selectedMark;
        this.ivDownloadThumbnail = ivDownloadThumbnail;
        this.typeIcon = typeIcon;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.deviceNameText = deviceNameText;
        this.startTimeText = startTimeText;
        this.tvDownloadVideoTime = tvDownloadVideoTime;
    }
    /**
     * Accepts null, per the annotation; the subclass decides what the row shows then.
     */
    public abstract void setDownloadItem(@Nullable app.video.adapter.DownloadFileNode downloadItem);

    // The list adapter's name for the download item.
    public app.video.adapter.DownloadFileNode getItem() {
        return mDownloadItem;
    }

    /**
     * Delegates so that whatever setDownloadItem does beyond storing the item also happens under
     * this name. Writing mDownloadItem directly would bypass it.
     */
    public void setItem(@Nullable app.video.adapter.DownloadFileNode item) {
        setDownloadItem(item);
    }
}
