/*
 * Pairs a ConstraintLayout root with one RecyclerView child. With no bind factory, callers pass
 * both views to the constructor, and getRoot returns the root given there.
 */
package com.obrora.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 描述 ：悬浮列表布局
 *
 */
public final class FloatingAlarmListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listItem;

  public FloatingAlarmListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listItem) {
    this.rootView = rootView;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
