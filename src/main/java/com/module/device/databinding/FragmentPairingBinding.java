package com.module.device.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the pairing screen, with three lazily inflated ViewStub sections.
 */
public final class FragmentPairingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each stub can be inflated at most once. After inflate() the stub leaves its parent, and a
   * second inflate() throws IllegalStateException.
   */
  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ViewStub secondStub;

  @NonNull
  public final ViewStub thirdStub;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appBar;

  public FragmentPairingBinding(@NonNull RelativeLayout rootView, @NonNull ViewStub firstStub,
      @NonNull ViewStub secondStub, @NonNull ViewStub thirdStub,
      @NonNull LayoutAddDeviceAppbarBinding appBar) {
    this.rootView = rootView;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.thirdStub = thirdStub;
    this.appBar = appBar;
  }

  /**
   * Always returns the RelativeLayout root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
