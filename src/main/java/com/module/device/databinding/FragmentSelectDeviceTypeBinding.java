/*
 * Binds the device-type selection layout, a LinearLayout root with a RecyclerView and an included
 * title bar. inflate loads fragment_select_device_type and passes the root to bind, which requires
 * rv_select_device_type and then title_bar. The title bar view is wrapped in a
 * LayoutAddDeviceAppbarBinding. A missing view throws naming its id.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSelectDeviceTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectDeviceType;

  @NonNull
  public final LayoutAddDeviceAppbarBinding titleBar;

  public FragmentSelectDeviceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelectDeviceType, @NonNull LayoutAddDeviceAppbarBinding titleBar) {
    this.rootView = rootView;
    this.rvSelectDeviceType = rvSelectDeviceType;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; attachToParent true then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_select_device_type, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentSelectDeviceTypeBinding bind(@NonNull View rootView) {
    // Set before each lookup; if the list is missing, bind stops at once and title_bar is never
    // looked up.
    int id;
    missingId: {
      id = R.id.rv_select_device_type;
      RecyclerView rvSelectDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectDeviceType == null) break missingId;
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) break missingId;
      LayoutAddDeviceAppbarBinding titleBar = LayoutAddDeviceAppbarBinding.bind(titleBarView);
      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSelectDeviceTypeBinding((LinearLayout) rootView, rvSelectDeviceType, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
