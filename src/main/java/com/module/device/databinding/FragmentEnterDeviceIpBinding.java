/*
 * Binds the enter-device-IP layout to typed fields: a next button, an input layout and an included
 * app bar with its own binding. Callers either use inflate, which ends in bind, or call bind on a
 * view they already have. bind resolves each view by id in a fixed order and throws as soon as one
 * is absent, so a binding returned by bind holds all three views.
 */
package com.module.device.databinding;

import com.google.android.material.button.MaterialButton;
import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrora.uikit.edittext.CustomEditLayout;

public final class FragmentEnterDeviceIpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final CustomEditLayout etDeviceIp;

  @NonNull
  public final LayoutAddDeviceAppbarBinding titleBar;

  public FragmentEnterDeviceIpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull CustomEditLayout etDeviceIp,
      @NonNull LayoutAddDeviceAppbarBinding titleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etDeviceIp = etDeviceIp;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterDeviceIpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes get no LayoutParams from a parent
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterDeviceIpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root by hand; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_enter_device_ip, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentEnterDeviceIpBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a check breaks out it still holds the failing
    // id; for example, a missing et_device_ip yields a message ending in id/et_device_ip.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) break missingId;
      id = R.id.et_device_ip;
      CustomEditLayout etDeviceIp = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceIp == null) break missingId;
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) break missingId;
      LayoutAddDeviceAppbarBinding titleBar = LayoutAddDeviceAppbarBinding.bind(titleBarView);
      return new FragmentEnterDeviceIpBinding((ConstraintLayout) rootView, btnNext, etDeviceIp, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
