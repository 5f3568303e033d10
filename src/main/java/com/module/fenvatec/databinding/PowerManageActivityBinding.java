/*
 * inflate is the only factory. It inflates power_manage_activity with no parent, casts the root to
 * FrameLayout, and looks up power_fl with findViewById without a presence check.
 */
package com.module.fenvatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.module.fenvatec.R;

/**
 * The power management activity: a root holding the fragment container power_fl.
 */
public final class PowerManageActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout powerFl;

  public PowerManageActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout powerFl) {
    this.rootView = rootView;
    this.powerFl = powerFl;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no parent-derived layout params until the caller attaches
    // it, for example as an activity's content view.
    View root = inflater.inflate(R.layout.power_manage_activity, null, false);
    return new PowerManageActivityBinding((FrameLayout) root, root.findViewById(R.id.power_fl));
  }
}
