/*
 * Holds the share-management screen's root, TabLayout and title bar binding, each set once through
 * the constructor. Views enter only through the constructor, so the caller passes in views it has
 * already found, and getRoot returns that RelativeLayout.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class FragmentShareManagementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  public FragmentShareManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
