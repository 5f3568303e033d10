/*
 * Gives typed access to the take-out pairing layout, made of a button and an included app bar.
 * inflate builds the tree from fragment_pair_channel_take_out and returns bind's result for its
 * root. bind requires both views and looks for button before app_bar. It wraps the app bar view in
 * a LayoutAddDeviceAppbarBinding before building this binding.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentPairChannelTakeOutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appBar;

  public FragmentPairChannelTakeOutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton button, @NonNull LayoutAddDeviceAppbarBinding appBar) {
    this.rootView = rootView;
    this.button = button;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairChannelTakeOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairChannelTakeOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pair_channel_take_out, parent, false);
    // The inflated root is added to parent only on request; a true flag with a null parent throws
    // at addView.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentPairChannelTakeOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) break missingId;
      id = R.id.app_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) break missingId;
      LayoutAddDeviceAppbarBinding appBar = LayoutAddDeviceAppbarBinding.bind(appBarView);
      return new FragmentPairChannelTakeOutBinding((RelativeLayout) rootView, button, appBar);
    }
    // The throw runs only after a break; getResourceName turns the stored id into a readable name,
    // such as one ending in id/app_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
