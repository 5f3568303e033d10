package com.module.device.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the reset-device screen, with two ViewStub sections.
 */
public final class FragmentResetDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appBar;

  /**
   * A ViewStub inflates only once. Afterwards it is no longer in the hierarchy, and calling
   * inflate() again throws IllegalStateException.
   */
  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ViewStub secondStub;

  public FragmentResetDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAddDeviceAppbarBinding appBar, @NonNull ViewStub firstStub,
      @NonNull ViewStub secondStub) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
  }

  /**
   * Always returns the ConstraintLayout root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
