package com.client.message.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the manager screen: tabs plus the nested toolbar binding.
 */
public final class MessageManagerFragmentBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LayoutMessageToolbarBinding layoutToolbar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The tab layout is passed before the toolbar binding, which is the reverse of the field order.
   */
  public MessageManagerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull LayoutMessageToolbarBinding layoutToolbar) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
