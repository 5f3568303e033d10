/*
 * View binding for the activity_main layout: a ConstraintLayout root holding a
 * BottomNavigationView. inflate builds the view tree and hands it to bind. bind finds the
 * navigation view and wraps both in a binding whose getRoot returns the root.
 */
package com.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.module.home.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BottomNavigationView navView;

  public ActivityMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BottomNavigationView navView) {
    this.rootLayout = rootLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params without adding the root, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    BottomNavigationView navView = ViewBindings.findChildViewById(rootView, R.id.nav_view);
    // A missing nav_view fails with its resource name, and a root that is not a ConstraintLayout
    // fails the cast at the return.
    if (navView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.nav_view));
    }
    return new ActivityMainBinding((ConstraintLayout) rootView, navView);
  }
}
