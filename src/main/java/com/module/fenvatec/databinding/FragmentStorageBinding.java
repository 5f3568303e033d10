/*
 * Inflates and binds the storage layout: an add-device app bar and four view stubs, one for each
 * storage state (detected, format finished, formatting, not detected). bind finds all four by id,
 * and the numbered getters return the same stubs as the public fields. Since a stub can only be
 * inflated once, each state layout appears at most once per binding.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentStorageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appbar;

  /**
   * Each stub stays out of the tree until inflated; once inflated it is removed from its parent
   * and cannot be inflated again.
   */
  @NonNull
  public final ViewStub layoutStorageDetected;

  @NonNull
  public final ViewStub layoutStorageFormatFinish;

  @NonNull
  public final ViewStub layoutStorageFormatting;

  @NonNull
  public final ViewStub layoutStorageNoDetected;

  public FragmentStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAddDeviceAppbarBinding appbar, @NonNull ViewStub layoutStorageDetected,
      @NonNull ViewStub layoutStorageFormatFinish, @NonNull ViewStub layoutStorageFormatting, @NonNull ViewStub layoutStorageNoDetected) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutStorageDetected = layoutStorageDetected;
    this.layoutStorageFormatFinish = layoutStorageFormatFinish;
    this.layoutStorageFormatting = layoutStorageFormatting;
    this.layoutStorageNoDetected = layoutStorageNoDetected;
  }

  // The four state stubs under the names the format handlers use, in field order.
  @NonNull
  public final ViewStub getFirstStub() {
    // First is the detected stub, second format finished, third formatting and fourth not
    // detected; each getter returns its field and nothing new.
    return layoutStorageDetected;
  }

  @NonNull
  public final ViewStub getSecondStub() {
    return layoutStorageFormatFinish;
  }

  @NonNull
  public final ViewStub getThirdStub() {
    return layoutStorageFormatting;
  }

  @NonNull
  public final ViewStub getFourthStub() {
    return layoutStorageNoDetected;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller attaches the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and adds the root by hand when asked, so the layout root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.fragment_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageBinding bind(@NonNull View rootView) {
    // Stub arguments follow the constructor and field order; passing two of them swapped would
    // compile, since all four share the ViewStub type.
    return new FragmentStorageBinding((ConstraintLayout) rootView,
        LayoutAddDeviceAppbarBinding.bind(rootView.findViewById(R.id.appbar)),
        (ViewStub) rootView.findViewById(R.id.layout_storage_detected),
        (ViewStub) rootView.findViewById(R.id.layout_storage_format_finish),
        (ViewStub) rootView.findViewById(R.id.layout_storage_formatting),
        (ViewStub) rootView.findViewById(R.id.layout_storage_no_detected));
  }
}
