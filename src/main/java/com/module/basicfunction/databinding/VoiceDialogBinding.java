package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root and one recycler view. getRoot returns the root layout, which the dialog
 * shows.
 */
public final class VoiceDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public VoiceDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
