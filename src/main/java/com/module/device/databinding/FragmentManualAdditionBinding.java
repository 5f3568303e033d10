/*
 * Binds the manual-addition layout to a next button, an image view and an included app bar
 * binding. inflate creates the view tree and hands its root to bind, and bind can also be used
 * alone on an existing root. Lookups run in the order btn_next, iv_manual_addition, title_bar. The
 * first one not found stops the process with a NullPointerException naming that id.
 */
package com.module.device.databinding;

import com.google.android.material.button.MaterialButton;
import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;


public final class FragmentManualAdditionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * This image sits outside the app bar, so it is a separate view from anything inside titleBar.
   */
  @NonNull
  public final AppCompatImageView ivManualAddition;

  @NonNull
  public final LayoutAddDeviceAppbarBinding titleBar;

  public FragmentManualAdditionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull AppCompatImageView ivManualAddition,
      @NonNull LayoutAddDeviceAppbarBinding titleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivManualAddition = ivManualAddition;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualAdditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root itself, so bind
    // receives the right view even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_manual_addition, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentManualAdditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) break missingId;
      id = R.id.iv_manual_addition;
      AppCompatImageView ivManualAddition = ViewBindings.findChildViewById(rootView, id);
      if (ivManualAddition == null) break missingId;
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) break missingId;
      // The view found under title_bar is handed to LayoutAddDeviceAppbarBinding.bind, which
      // builds the nested binding from it.
      LayoutAddDeviceAppbarBinding titleBar = LayoutAddDeviceAppbarBinding.bind(titleBarView);
      return new FragmentManualAdditionBinding((RelativeLayout) rootView, btnNext, ivManualAddition, titleBar);
    }
    // Reached only by a break, with id still set to the view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
