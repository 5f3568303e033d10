package com.module.device.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the change-permissions screen. The title bar's views are reached through
 * titleBarBinding.
 */
public final class FragmentChangePermissionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutTitleBarBinding titleBarBinding;

  public FragmentChangePermissionsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull RecyclerView recyclerView,
      @NonNull LayoutTitleBarBinding titleBarBinding) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.titleBarBinding = titleBarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
