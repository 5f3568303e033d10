package com.module.device.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The stub fields keep the ViewStub objects. Views inflated from them replace the stubs in the
 * hierarchy and are not held by this binding.
 */
public final class FragmentConnectServerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ViewStub secondStub;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appbarBinding;

  public FragmentConnectServerBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub firstStub, @NonNull ViewStub secondStub,
      @NonNull LayoutAddDeviceAppbarBinding appbarBinding) {
    this.rootView = rootView;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.appbarBinding = appbarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
