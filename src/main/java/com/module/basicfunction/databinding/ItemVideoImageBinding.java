/*
 * Declares the data binding for a video image cell, with two image views and a node to show.
 * setVideoImageItem only forwards to the abstract setVideoItem, so the subclass decides what
 * binding a node does.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.video.adapter.VideoImageNode;

public abstract class ItemVideoImageBinding extends ViewDataBinding {
  @Bindable
  public VideoImageNode mVideoImageItem;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView selectedIcon;

  public ItemVideoImageBinding(Object _bindingComponent, View _root, ImageView imageView,
      ImageView selectedIcon) {
    // One local observable slot is reserved for the subclass's use.
    super(_bindingComponent, _root, 1);
    this.imageView = imageView;
    this.selectedIcon = selectedIcon;
  }

  /**
   * Assigns neither mVideoImageItem nor videoImageItem itself. Whether either field is stored
   * depends on setVideoItem.
   */
  public void setVideoImageItem(@Nullable VideoImageNode videoImageItem) {
    setVideoItem(videoImageItem);
  }

  /** The node the implementation binds (the implementation's name for mVideoImageItem). */
  @Nullable
  public VideoImageNode videoImageItem;

  public abstract void setVideoItem(@Nullable VideoImageNode videoItem);
}
