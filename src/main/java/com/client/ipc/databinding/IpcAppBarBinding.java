package com.client.ipc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the camera screen's app bar, an included layout whose root is the Toolbar.
 * ActivityIpcBindingImpl.bindAppBar checks the views and builds it.
 */
public final class IpcAppBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView playbackButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView title;

  public IpcAppBarBinding(@NonNull Toolbar rootView, @NonNull ImageView moreButton,
      @NonNull ImageView playbackButton, @NonNull ImageView backButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.playbackButton = playbackButton;
    this.backButton = backButton;
    this.title = title;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }
}
