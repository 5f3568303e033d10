/*
 * Gives the connect Wi-Fi fragment typed access to its next button, wifiIcon and app bar binding.
 * Both inflate methods lead to bind, which looks up the three views by id, wraps the app bar view
 * in a LayoutAddDeviceAppbarBinding, and throws naming the first id it cannot find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentConnectWifiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final AppCompatImageView wifiIcon;

  /**
   * Nested binding whose root is the view with id appbar_binding.
   */
  @NonNull
  public final LayoutAddDeviceAppbarBinding appbarBinding;

  public FragmentConnectWifiBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull AppCompatImageView wifiIcon,
      @NonNull LayoutAddDeviceAppbarBinding appbarBinding) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.wifiIcon = wifiIcon;
    this.appbarBinding = appbarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout parameters for that parent without
    // attaching it.
    View root = inflater.inflate(R.layout.fragment_connect_wifi, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentConnectWifiBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view's id, which the throw below then
    // reports.
    missingId: {
      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) break missingId;
      id = R.id.wifi_icon;
      AppCompatImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) break missingId;
      id = R.id.appbar_binding;
      View appbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (appbarBindingView == null) break missingId;
      LayoutAddDeviceAppbarBinding appbarBinding = LayoutAddDeviceAppbarBinding.bind(appbarBindingView);
      // Reached only if all three lookups succeed; the root must be a RelativeLayout.
      return new FragmentConnectWifiBinding((RelativeLayout) rootView, nextButton, wifiIcon, appbarBinding);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
