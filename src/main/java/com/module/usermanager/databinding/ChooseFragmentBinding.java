/*
 * Binds the region-choice layout. inflate creates it without a parent. bind finds the OK button,
 * the included app bar, two images and the location name field in that order, then builds the
 * binding. The first id it cannot find ends the lookup with a NullPointerException naming it.
 */
package com.module.usermanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.module.usermanager.R;

/**
 * Region screen: the chosen region, the locate icon, the arrow to the region list and the
 * confirm button. Fields are named after the layout ids.
 */
public final class ChooseFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton OKBtn;

  @NonNull
  public final LayoutAppbarBinding appbar;

  @NonNull
  public final ImageView goToCountryList;

  @NonNull
  public final ImageView locationIcon;

  /**
   * Typed as EditText, so the view under location_name must be that type or a subclass; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText locationName;

  public ChooseFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton OKBtn,
      @NonNull LayoutAppbarBinding appbar,
      @NonNull ImageView goToCountryList,
      @NonNull ImageView locationIcon,
      @NonNull EditText locationName) {
    this.rootView = rootView;
    this.OKBtn = OKBtn;
    this.appbar = appbar;
    this.goToCountryList = goToCountryList;
    this.locationIcon = locationIcon;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and not attached, so the LinearLayoutCompat root has no parent
    // layout params until the caller adds it somewhere.
    return bind(inflater.inflate(R.layout.choose_fragment, null, false));
  }

  /**
   * Looks up every view this binding holds; the first missing id is reported.
   */
  @NonNull
  public static ChooseFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.OK_btn;
      MaterialButton OKBtn = ViewBindings.findChildViewById(rootView, id);
      if (OKBtn == null) {
        break missingId;
      }
      id = R.id.appbar;
      View appbarView = ViewBindings.findChildViewById(rootView, id);
      if (appbarView == null) {
        break missingId;
      }
      // Wrapping the app bar runs its own checks; a missing child there throws from
      // LayoutAppbarBinding.bind before go_to_country_list is looked up.
      LayoutAppbarBinding appbar = LayoutAppbarBinding.bind(appbarView);
      id = R.id.go_to_country_list;
      ImageView goToCountryList = ViewBindings.findChildViewById(rootView, id);
      if (goToCountryList == null) {
        break missingId;
      }
      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }
      id = R.id.location_name;
      EditText locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }
      // Reached only if all five views were found; the root must be a LinearLayoutCompat or this
      // cast fails.
      return new ChooseFragmentBinding((LinearLayoutCompat) rootView, OKBtn, appbar, goToCountryList, locationIcon, locationName);
    }
    // Only a break reaches this, for example with OK_btn when the button is absent, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
