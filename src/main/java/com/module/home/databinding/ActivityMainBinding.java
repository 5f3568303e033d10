package com.module.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds a root ConstraintLayout and a BottomNavigationView. Both are final and set once in the
 * constructor, and getRoot returns the ConstraintLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  public ActivityMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BottomNavigationView bottomNavigation) {
    this.rootLayout = rootLayout;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
