/*
 * Inflates and binds the set-device-name layout: an included add-device app bar, a name input, a
 * list and a next button. The inflate overloads inflate detached, optionally add the root to the
 * parent, and then bind finds each child by id and passes them to the constructor.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditLayout;

public final class FragmentSetDeviceNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appbar;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final CustomEditLayout nameLayout;

  @NonNull
  public final RecyclerView rvDeviceName;

  public FragmentSetDeviceNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAddDeviceAppbarBinding appbar, @NonNull MaterialButton btnNext,
      @NonNull CustomEditLayout nameLayout, @NonNull RecyclerView rvDeviceName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnNext = btnNext;
    this.nameLayout = nameLayout;
    this.rvDeviceName = rvDeviceName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller receives a detached root and must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetDeviceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added by hand instead of through attachToRoot, so this returns the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_set_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetDeviceNameBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor's order: root, app bar, next button, name layout, list; the
    // app bar gets its own binding over the view found by id.
    return new FragmentSetDeviceNameBinding((ConstraintLayout) rootView,
        LayoutAddDeviceAppbarBinding.bind(rootView.findViewById(R.id.appbar)),
        (MaterialButton) rootView.findViewById(R.id.btn_next),
        (CustomEditLayout) rootView.findViewById(R.id.name_layout),
        (RecyclerView) rootView.findViewById(R.id.rv_device_name));
  }
}
