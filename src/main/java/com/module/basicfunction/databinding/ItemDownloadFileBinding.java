/*
 * Declares the data binding for one download row: a @Bindable download node and seven views. The
 * constructor stores the views for an implementation to update. setDownloadItem is abstract, so
 * the subclass owns how the node's state reaches the views.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obrora.uikit.progress.CircleProgress;

import app.video.adapter.DownloadFileNode;

public abstract class ItemDownloadFileBinding extends ViewDataBinding {
  @Bindable
  public DownloadFileNode mDownloadItem;

  @NonNull
  public final CircleProgress progress;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgRetry;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView videoLength;

  public ItemDownloadFileBinding(Object _bindingComponent, View _root, CircleProgress progress,
      ImageView img, ImageView imgCancel, ImageView imgRetry, ImageView imgType, TextView startTime,
      TextView videoLength) {
    // Four observable slots are reserved, matching the four LiveData values
    // ItemDownloadFileBindingImpl registers at indexes 0 to 3.
    super(_bindingComponent, _root, 4);
    this.progress = progress;
    this.img = img;
    this.imgCancel = imgCancel;
    this.imgRetry = imgRetry;
    this.imgType = imgType;
    this.startTime = startTime;
    this.videoLength = videoLength;
  }

  public abstract void setDownloadItem(@Nullable DownloadFileNode downloadItem);
}
