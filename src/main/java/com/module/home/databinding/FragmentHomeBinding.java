/*
 * View binding for the fragment_home layout. bind finds the included toolbar view by id and binds
 * it with LayoutHomeToolbarBinding, so a failure there, such as a missing icon, surfaces from this
 * call too.
 */
package com.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.home.R;

/**
 * Root LinearLayout plus a nested toolbar binding. getRoot returns the LinearLayout, and the
 * toolbar views are reached through toolbar.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LayoutHomeToolbarBinding toolbar;

  public FragmentHomeBinding(@NonNull LinearLayout rootLayout,
      @NonNull LayoutHomeToolbarBinding toolbar) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. When attachToParent is
    // true the root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    // Only the toolbar id is checked here; the views inside it are checked by the nested bind.
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.toolbar));
    }
    return new FragmentHomeBinding((LinearLayout) rootView, LayoutHomeToolbarBinding.bind(toolbar));
  }
}
