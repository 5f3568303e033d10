package com.module.usermanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding with a ConstraintLayout root that holds the settings RecyclerView, the app bar and the
 * logout button. Fields are set once.
 */
public final class FragmentAccountSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final LayoutAppbarBinding appBar;

  @NonNull
  public final MaterialButton logoutButton;

  public FragmentAccountSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView settingsList, @NonNull LayoutAppbarBinding appBar,
      @NonNull MaterialButton logoutButton) {
    this.rootView = rootView;
    this.settingsList = settingsList;
    this.appBar = appBar;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
