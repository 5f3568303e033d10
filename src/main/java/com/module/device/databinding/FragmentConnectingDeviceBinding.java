package com.module.device.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * stubView stays a ViewStub reference. Anything it inflates is not stored here and has to be
 * looked up separately.
 */
public final class FragmentConnectingDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView loadingIcon;

  @NonNull
  public final LinearLayout messageLayout;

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
}
