/*
 * Gives the connect server fragment typed access to two view stubs and its app bar binding.
 * inflate either leaves the root unattached or adds it to the given parent, and then calls bind.
 * bind finds the views by id and throws, naming the first id it cannot find.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentConnectServerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the stub, not its content. Once a ViewStub is inflated it replaces itself in its parent,
   * so this field then no longer points at a view in the tree.
   */
  @NonNull
  public final ViewStub layoutConnecting;

  @NonNull
  public final ViewStub layoutFailed;

  /**
   * Built by LayoutAddDeviceAppbarBinding.bind from the view with id title_bar.
   */
  @NonNull
  public final LayoutAddDeviceAppbarBinding titleBar;

  public FragmentConnectServerBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub layoutConnecting, @NonNull ViewStub layoutFailed,
      @NonNull LayoutAddDeviceAppbarBinding titleBar) {
    this.rootView = rootView;
    this.layoutConnecting = layoutConnecting;
    this.layoutFailed = layoutFailed;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_connect_server, parent, false);
    // Attaching needs a non-null parent; a true flag with a null parent throws.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentConnectServerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_connecting;
      ViewStub layoutConnecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnecting == null) break missingId;
      id = R.id.layout_failed;
      ViewStub layoutFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFailed == null) break missingId;
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) break missingId;
      LayoutAddDeviceAppbarBinding titleBar = LayoutAddDeviceAppbarBinding.bind(titleBarView);
      // The root is cast to RelativeLayout, which throws ClassCastException for any other root
      // type.
      return new FragmentConnectServerBinding((RelativeLayout) rootView, layoutConnecting, layoutFailed, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
