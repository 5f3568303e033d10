package com.client.doorbell.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root ConstraintLayout, the empty-state text and the voice list. getRoot returns the
 * ConstraintLayout.
 */
public final class VoiceListViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView voiceRecyclerView;

  public VoiceListViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull RecyclerView voiceRecyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.voiceRecyclerView = voiceRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
