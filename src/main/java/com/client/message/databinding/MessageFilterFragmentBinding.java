package com.client.message.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the filter panel: a select-all checkbox, the option list and a confirm button under
 * a ConstraintLayout root.
 */
public final class MessageFilterFragmentBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final RecyclerView filterRecycle;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Arguments go in the order root, checkbox, list, button.
   */
  public MessageFilterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectAll,
      @NonNull RecyclerView filterRecycle, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.filterRecycle = filterRecycle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
