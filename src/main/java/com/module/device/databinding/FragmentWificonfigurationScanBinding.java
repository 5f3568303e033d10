/*
 * Binds the fragment_wificonfiguration_scan layout: an included app bar, a next button, two
 * CustomEditLayout inputs held as editSsid and editPassword, and a tips TextView. The inflate
 * overloads create the root and call bind. bind looks up appbar, btn_next, edit_ssid,
 * edit_password and tv_tips in that order and wraps the bar in a LayoutAddDeviceAppbarBinding. It
 * throws a NullPointerException naming the first absent id. The root is cast to ConstraintLayout.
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
import com.obrora.uikit.edittext.CustomEditLayout;

public final class FragmentWificonfigurationScanBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LayoutAddDeviceAppbarBinding appbar;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final CustomEditLayout editSsid;

    @NonNull
    public final CustomEditLayout editPassword;

    @NonNull
    public final TextView tvTips;

    /**
     * editSsid and editPassword share a type, so swapping them compiles but binds the password
     * field under the ssid name.
     */
    public FragmentWificonfigurationScanBinding(@NonNull ConstraintLayout rootLayout,
                                                 @NonNull LayoutAddDeviceAppbarBinding appbar,
                                                 @NonNull MaterialButton btnNext,
                                                 @NonNull CustomEditLayout editSsid,
                                                 @NonNull CustomEditLayout editPassword,
                                                 @NonNull TextView tvTips) {
        this.rootLayout = rootLayout;
        this.appbar = appbar;
        this.btnNext = btnNext;
        this.editSsid = editSsid;
        this.editPassword = editPassword;
        this.tvTips = tvTips;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static FragmentWificonfigurationScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWificonfigurationScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attachToRoot is false, so the next line
    // decides attachment.
    View root = inflater.inflate(R.layout.fragment_wificonfiguration_scan, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentWificonfigurationScanBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id unchanged. For example, if edit_password is absent,
    // appbar, btn_next and edit_ssid have already been found and the message names edit_password.
    missingId: {
      id = R.id.appbar;
      View appbarView = ViewBindings.findChildViewById(rootView, id);
      if (appbarView == null) break missingId;
      LayoutAddDeviceAppbarBinding appbar = LayoutAddDeviceAppbarBinding.bind(appbarView);
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) break missingId;
      id = R.id.edit_ssid;
      CustomEditLayout editSsid = ViewBindings.findChildViewById(rootView, id);
      if (editSsid == null) break missingId;
      id = R.id.edit_password;
      CustomEditLayout editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) break missingId;
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) break missingId;
      // The view from edit_ssid goes in the editSsid position and the view from edit_password in
      // the editPassword position, matching the constructor's parameter order.
      return new FragmentWificonfigurationScanBinding((ConstraintLayout) rootView, appbar, btnNext, editSsid, editPassword, tvTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
