package com.client.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the toolbar views of one inflated layout. getRoot returns the Toolbar itself, not a
 * wrapper around it.
 */
public final class LayoutMessageToolbarBinding implements ViewBinding {

  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * All views should come from the same inflated toolbar, because the binding keeps each reference
   * exactly as given.
   */
  public LayoutMessageToolbarBinding(@NonNull Toolbar rootView,
      @NonNull ImageView ivBack, @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivAction,
      @NonNull TextView tvTitle, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.ivAction = ivAction;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
