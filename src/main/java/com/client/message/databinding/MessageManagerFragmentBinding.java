/*
 * Holds the message manager screen: a RelativeLayout root with a TabLayout and an included toolbar
 * whose views are wrapped in a nested LayoutMessageToolbarBinding. bind checks the tab layout
 * first, then the toolbar include, and hands the toolbar's own child lookups to
 * LayoutMessageToolbarBinding.bind.
 */
package com.client.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.client.message.R;

import com.google.android.material.tabs.TabLayout;

public final class MessageManagerFragmentBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LayoutMessageToolbarBinding layoutToolbar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The parameters take the tab layout before the toolbar, the reverse of the field order.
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

  @NonNull
  public static MessageManagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.message_manager_fragment, null, false));
  }

  @NonNull
  public static MessageManagerFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.tab_layout;
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
    if (tabLayout != null) {
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar != null) {
        // The nested bind can throw its own missing-view exception, naming a toolbar child such as
        // R.id.tv_title rather than an id from this layout.
        return new MessageManagerFragmentBinding((RelativeLayout) rootView, tabLayout,
            LayoutMessageToolbarBinding.bind(layoutToolbar));
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
