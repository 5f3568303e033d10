package com.module.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root LinearLayout plus a nested toolbar binding. getRoot returns the LinearLayout, and the
 * toolbar views are reached through toolbarBinding.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LayoutHomeToolbarBinding toolbarBinding;

  public FragmentHomeBinding(@NonNull LinearLayout rootLayout,
      @NonNull LayoutHomeToolbarBinding toolbarBinding) {
    this.rootLayout = rootLayout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
