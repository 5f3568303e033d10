/*
 * Inflates and binds the set-time-zone layout: an add-device app bar, a search field, a list, a
 * next button and a stub for a loading-failed layout. The flow is inflate detached, optionally add
 * the root to the parent, then bind finds each child by id.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentSetTimeZoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appbar;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * A ViewStub, so the loading-failed layout is not in the tree until inflated; after inflation
   * the stub leaves its parent, while this field still refers to the stub.
   */
  @NonNull
  public final ViewStub layoutLoadingFailed;

  @NonNull
  public final AppCompatEditText searchTimeZoneEt;

  @NonNull
  public final RecyclerView timeSettingsRv;

  public FragmentSetTimeZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAddDeviceAppbarBinding appbar, @NonNull MaterialButton btnNext,
      @NonNull ViewStub layoutLoadingFailed, @NonNull AppCompatEditText searchTimeZoneEt,
      @NonNull RecyclerView timeSettingsRv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnNext = btnNext;
    this.layoutLoadingFailed = layoutLoadingFailed;
    this.searchTimeZoneEt = searchTimeZoneEt;
    this.timeSettingsRv = timeSettingsRv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetTimeZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here; the parent, when asked for, is joined by addView, and a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_set_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetTimeZoneBinding bind(@NonNull View rootView) {
    // The six arguments match the constructor's order; the root is cast to ConstraintLayout, and
    // the app bar is wrapped in its own binding.
    return new FragmentSetTimeZoneBinding((ConstraintLayout) rootView,
        LayoutAddDeviceAppbarBinding.bind(rootView.findViewById(R.id.appbar)),
        (MaterialButton) rootView.findViewById(R.id.btn_next),
        (ViewStub) rootView.findViewById(R.id.layout_loading_failed),
        (AppCompatEditText) rootView.findViewById(R.id.search_time_zone_et),
        (RecyclerView) rootView.findViewById(R.id.time_settings_rv));
  }
}
