/*
 * Binds the account-settings layout. inflate builds it with no parent. bind finds the settings
 * RecyclerView, the included app bar (wrapped in its own binding) and the sign-out button, then
 * builds the binding on the ConstraintLayout root. A missing id ends in a NullPointerException
 * that names it.
 */
package com.module.usermanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.module.usermanager.R;

/**
 * Account settings: the settings list, the app bar and the log-out button. Fields are named after
 * the layout ids.
 */
public final class FragmentAccountSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountSettingListView;

  /**
   * A nested app bar binding, made from the view under R.id.app_bar rather than looked up as a
   * typed view.
   */
  @NonNull
  public final LayoutAppbarBinding appBar;

  @NonNull
  public final MaterialButton btnSignOut;

  public FragmentAccountSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountSettingListView,
      @NonNull LayoutAppbarBinding appBar,
      @NonNull MaterialButton btnSignOut) {
    this.rootView = rootView;
    this.accountSettingListView = accountSettingListView;
    this.appBar = appBar;
    this.btnSignOut = btnSignOut;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without parent layout params until the
    // caller attaches it.
    return bind(inflater.inflate(R.layout.fragment_account_setting, null, false));
  }

  /**
   * Looks up every view this binding holds; the first missing id is reported.
   */
  @NonNull
  public static FragmentAccountSettingBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: list, app bar, app bar children, sign-out button. The first absent
    // id is reported, for example account_setting_list_view if the list is missing, even when
    // others are missing too.
    missingId: {
      id = R.id.account_setting_list_view;
      RecyclerView accountSettingListView = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingListView == null) {
        break missingId;
      }
      id = R.id.app_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      LayoutAppbarBinding appBar = LayoutAppbarBinding.bind(appBarView);
      id = R.id.btn_sign_out;
      MaterialButton btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }
      // The root cast to ConstraintLayout comes after every lookup, so a different root type fails
      // here with ClassCastException.
      return new FragmentAccountSettingBinding((ConstraintLayout) rootView, accountSettingListView, appBar, btnSignOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
