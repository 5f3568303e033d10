/*
 * Gives typed access to the single action button and a ConstraintLayout of the wired-device
 * searching-empty layout. inflate hands the new root to bind, which resolves both views by id
 * below that root and builds the binding. getRoot returns the root_layout view found there.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the layout's ConstraintLayout root_layout and one button. The fields are final, so other
 * views need a new instance.
 */
public final class LayoutSearchingWiredDeviceEmptyBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutSearchingWiredDeviceEmptyBinding(@NonNull ConstraintLayout rootLayout,
                                                  @NonNull MaterialButton actionButton) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static LayoutSearchingWiredDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchingWiredDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root. The root is attached only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_searching_wired_device_empty, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static LayoutSearchingWiredDeviceEmptyBinding bind(@NonNull View rootView) {
    int id;
    // action_button is looked up before root_layout, so if both are missing the exception names
    // action_button.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) break missingId;
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) break missingId;
      return new LayoutSearchingWiredDeviceEmptyBinding(rootLayout, actionButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
