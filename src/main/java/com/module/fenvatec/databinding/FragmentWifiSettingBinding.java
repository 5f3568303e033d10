/*
 * Inflates and binds the Wi-Fi setting layout: an icon, a title, SSID and password inputs, and
 * save and refresh buttons. inflate inflates detached and adds the root to the parent only when
 * asked; bind then finds all six children by id and passes them in constructor order.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obrora.uikit.edittext.CustomEditLayout;

public final class FragmentWifiSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CustomEditLayout editSsid;

  @NonNull
  public final CustomEditLayout editPassword;

  @NonNull
  public final TextView titleText;

  /**
   * editSsid and editPassword share a type, so swapping them compiles and makes editSsid
   * refer to the password input. Keep the order ssid, then password.
   */
  @NonNull
  public final MaterialButton btnRefresh;

  public FragmentWifiSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull MaterialButton btnSave, @NonNull CustomEditLayout editSsid,
      @NonNull CustomEditLayout editPassword, @NonNull TextView titleText,
      @NonNull MaterialButton btnRefresh) {
    // Fields are assigned in a different order from their declarations; only the pairing of each
    // parameter with its field matters.
    this.btnRefresh = btnRefresh;
    this.rootView = rootView;
    this.icon = icon;
    this.btnSave = btnSave;
    this.editSsid = editSsid;
    this.editPassword = editPassword;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand when asked, so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_wifi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiSettingBinding bind(@NonNull View rootView) {
    // btn_save goes third and btn_refresh last; both are MaterialButton, so only their position
    // decides which field each becomes.
    return new FragmentWifiSettingBinding((ConstraintLayout) rootView,
        (ImageView) rootView.findViewById(R.id.icon),
        (MaterialButton) rootView.findViewById(R.id.btn_save),
        (CustomEditLayout) rootView.findViewById(R.id.edit_ssid),
        (CustomEditLayout) rootView.findViewById(R.id.edit_password),
        (TextView) rootView.findViewById(R.id.title_text),
        (MaterialButton) rootView.findViewById(R.id.btn_refresh));
  }
}
