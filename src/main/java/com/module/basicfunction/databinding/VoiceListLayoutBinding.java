package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * rootLayout and contentLayout are both ConstraintLayouts. getRoot returns rootLayout, so use
 * contentLayout explicitly when that one is meant.
 */
public final class VoiceListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public VoiceListLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
