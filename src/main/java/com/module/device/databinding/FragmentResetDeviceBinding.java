/*
 * Binds the reset-device layout: an included app bar and two ViewStubs, layoutReset and
 * layoutNotBlinking. getFirstStub and getSecondStub return those stubs in the opposite order to
 * the constructor's parameters, first the not-blinking stub and then the reset stub. inflate leads
 * to bind, which checks appbar, layout_reset and layout_not_blinking in that order. bind throws
 * with the first missing id.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentResetDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appbar;

  /**
   * Stub for layout_reset; like any ViewStub it can be inflated once, after which it leaves the
   * hierarchy.
   */
  @NonNull
  public final ViewStub layoutReset;

  @NonNull
  public final ViewStub layoutNotBlinking;

  public FragmentResetDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAddDeviceAppbarBinding appbar, @NonNull ViewStub layoutReset,
      @NonNull ViewStub layoutNotBlinking) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutReset = layoutReset;
    this.layoutNotBlinking = layoutNotBlinking;
  }

  /** The stub shown once the reset step starts (layoutNotBlinking). */
  public ViewStub getFirstStub() {
    return layoutNotBlinking;
  }

  /** The stub of the reset explanation (layoutReset). */
  public ViewStub getSecondStub() {
    return layoutReset;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; addView does that when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reset_device, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentResetDeviceBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; the app bar is resolved first, so a missing appbar is reported
    // before either stub is looked for.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbarView = ViewBindings.findChildViewById(rootView, id);
      if (appbarView == null) break missingId;
      LayoutAddDeviceAppbarBinding appbar = LayoutAddDeviceAppbarBinding.bind(appbarView);
      id = R.id.layout_reset;
      ViewStub layoutReset = ViewBindings.findChildViewById(rootView, id);
      if (layoutReset == null) break missingId;
      id = R.id.layout_not_blinking;
      ViewStub layoutNotBlinking = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotBlinking == null) break missingId;
      return new FragmentResetDeviceBinding((ConstraintLayout) rootView, appbar, layoutReset, layoutNotBlinking);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
