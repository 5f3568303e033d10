/*
 * Abstract data-binding class for the remote_setting_foot layout, exposing its two
 * MaterialButtons. DataBindingUtil creates the concrete instance, so the static factories return
 * whatever subclass the data-binding mapper registers for that layout.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FenvaTecFootBinding extends ViewDataBinding {
  /**
   * Assigned once in the static initializer below, so it always holds 0.
   */
  public static final int defaultValue;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  public FenvaTecFootBinding(Object _bindingComponent, View _root,
      MaterialButton firstButton, MaterialButton secondButton) {
    // The third argument tells ViewDataBinding how many local observable fields this binding
    // tracks; 0 means it observes none.
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  static {
    defaultValue = 0;
  }

  @NonNull
  public static FenvaTecFootBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the inflated root gets no layout params from a
    // parent, and the caller must add it to a hierarchy.
    return DataBindingUtil.inflate(inflater, R.layout.remote_setting_foot, null, false);
  }

  @NonNull
  public static FenvaTecFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.remote_setting_foot, root, attachToRoot);
  }

  public static FenvaTecFootBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
