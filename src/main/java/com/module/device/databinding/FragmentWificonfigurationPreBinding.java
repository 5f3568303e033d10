/*
 * Binds the fragment_wificonfiguration_pre layout: an included app bar as a
 * LayoutAddDeviceAppbarBinding, a next button and a TextView held as tvApName. inflate creates the
 * root and passes it to bind. bind looks up appbar, btn_next and tv_ap_name in that order and
 * throws a NullPointerException naming the first one that is absent. The root must be a
 * ConstraintLayout.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentWificonfigurationPreBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This is a nested binding; the app bar's views are reached through its own fields.
     */
    @NonNull
    public final LayoutAddDeviceAppbarBinding appbar;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final TextView tvApName;

    public FragmentWificonfigurationPreBinding(@NonNull ConstraintLayout rootLayout,
                                                @NonNull LayoutAddDeviceAppbarBinding appbar,
                                                @NonNull MaterialButton btnNext,
                                                @NonNull TextView tvApName) {
        this.rootLayout = rootLayout;
        this.appbar = appbar;
        this.btnNext = btnNext;
        this.tvApName = tvApName;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static FragmentWificonfigurationPreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWificonfigurationPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wificonfiguration_pre, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentWificonfigurationPreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbarView = ViewBindings.findChildViewById(rootView, id);
      if (appbarView == null) break missingId;
      // The nested bar binding is built before btn_next is checked, so a view missing later still
      // fails after this call has run.
      LayoutAddDeviceAppbarBinding appbar = LayoutAddDeviceAppbarBinding.bind(appbarView);
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) break missingId;
      id = R.id.tv_ap_name;
      TextView tvApName = ViewBindings.findChildViewById(rootView, id);
      if (tvApName == null) break missingId;
      return new FragmentWificonfigurationPreBinding((ConstraintLayout) rootView, appbar, btnNext, tvApName);
    }
    // Here id holds the id of the failing lookup, so the message names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
