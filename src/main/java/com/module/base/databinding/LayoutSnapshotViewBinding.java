package com.module.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and card are separate CardView fields; the constructor does not check whether they are
 * the same view.
 */
public final class LayoutSnapshotViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView label;

  public LayoutSnapshotViewBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull CardView card, @NonNull TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.card = card;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
