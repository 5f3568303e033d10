/*
 * Gives the connecting device fragment typed access to a loading icon, a message layout, a view
 * stub and the app bar binding. inflate inflates the layout, adds it to a parent if asked, and
 * hands the root to bind. bind looks the four views up by id in that order, so when several are
 * absent, the first one in that order is the one reported.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class FragmentConnectingDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView loadingIcon;

  @NonNull
  public final LinearLayout messageLayout;

  /**
   * The stub itself. After the stub is inflated this field no longer refers to a view in the tree,
   * so its content has to be reached through the view that ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appbarBinding;

  public FragmentConnectingDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView loadingIcon, @NonNull LinearLayout messageLayout,
      @NonNull ViewStub stubView, @NonNull LayoutAddDeviceAppbarBinding appbarBinding) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.messageLayout = messageLayout;
    this.stubView = stubView;
    this.appbarBinding = appbarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectingDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_connecting_device, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentConnectingDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_icon;
      AppCompatImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) break missingId;
      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) break missingId;
      id = R.id.stub_view;
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) break missingId;
      id = R.id.appbar_binding;
      View appbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (appbarBindingView == null) break missingId;
      LayoutAddDeviceAppbarBinding appbarBinding = LayoutAddDeviceAppbarBinding.bind(appbarBindingView);
      // The root must be a RelativeLayout, or the cast throws.
      return new FragmentConnectingDeviceBinding((RelativeLayout) rootView, loadingIcon, messageLayout, stubView, appbarBinding);
    }
    // id still holds the lookup that failed, so the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
