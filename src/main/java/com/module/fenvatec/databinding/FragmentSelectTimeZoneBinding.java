/*
 * Inflates and binds a time-zone picker layout: a search field above a list, under an included app
 * bar. Both inflate overloads inflate without attaching, add the root to the parent only when
 * asked, and then let bind look up each child by id.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSelectTimeZoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final AppCompatEditText searchTimeZoneEt;

  @NonNull
  public final RecyclerView timeSettingsRv;

  public FragmentSelectTimeZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FenvaTecAppbarBinding appBar, @NonNull AppCompatEditText searchTimeZoneEt,
      @NonNull RecyclerView timeSettingsRv) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.searchTimeZoneEt = searchTimeZoneEt;
    this.timeSettingsRv = timeSettingsRv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTimeZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind casts to
    // ConstraintLayout; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_select_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTimeZoneBinding bind(@NonNull View rootView) {
    // The root must be the ConstraintLayout; the app bar is found by id and wrapped in its own
    // binding.
    return new FragmentSelectTimeZoneBinding((ConstraintLayout) rootView,
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)),
        (AppCompatEditText) rootView.findViewById(R.id.search_time_zone_et),
        (RecyclerView) rootView.findViewById(R.id.time_settings_rv));
  }
}
