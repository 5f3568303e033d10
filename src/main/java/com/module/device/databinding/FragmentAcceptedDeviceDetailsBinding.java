package com.module.device.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the accepted-device details screen. The title bar's own views are reached through
 * titleBarBinding, not through fields of this class.
 */
public final class FragmentAcceptedDeviceDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final RecyclerView deviceRecyclerView;

  @NonNull
  public final LayoutTitleBarBinding titleBarBinding;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Arguments are stored as given; nothing here checks them for null.
   */
  public FragmentAcceptedDeviceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull AppCompatEditText searchEditText,
      @NonNull AppCompatImageView backImage, @NonNull RecyclerView deviceRecyclerView,
      @NonNull LayoutTitleBarBinding titleBarBinding, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.searchEditText = searchEditText;
    this.backImage = backImage;
    this.deviceRecyclerView = deviceRecyclerView;
    this.titleBarBinding = titleBarBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
