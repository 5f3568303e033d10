/*
 * Binds the wired-device reset layout to a button, an image and an included app bar. Field names
 * differ from the ids bind looks up: button comes from btn_reset, backImage from
 * iv_reset_lan_device and appBar from title_bar. inflate loads fragment_reset_wired_device and
 * passes its root to bind. bind throws naming the first of those ids it cannot find.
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

public final class FragmentResetWiredDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appBar;

  public FragmentResetWiredDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton button, @NonNull AppCompatImageView backImage,
      @NonNull LayoutAddDeviceAppbarBinding appBar) {
    this.rootView = rootView;
    this.button = button;
    this.backImage = backImage;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetWiredDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetWiredDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation so the returned view is the layout root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_reset_wired_device, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentResetWiredDeviceBinding bind(@NonNull View rootView) {
    // id carries each looked-up id so the throw can name it; a layout lacking iv_reset_lan_device
    // reports that id even though the field is called backImage.
    int id;
    missingId: {
      id = R.id.btn_reset;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) break missingId;
      id = R.id.iv_reset_lan_device;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) break missingId;
      id = R.id.title_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) break missingId;
      LayoutAddDeviceAppbarBinding appBar = LayoutAddDeviceAppbarBinding.bind(appBarView);
      // Requires a RelativeLayout root; any other root type throws ClassCastException.
      return new FragmentResetWiredDeviceBinding((RelativeLayout) rootView, button, backImage, appBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
