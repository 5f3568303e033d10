/*
 * Inflates a fixed layout and resolves its required child views into final fields, failing fast if
 * any is absent. inflate looks up each id in turn and binds the included app bar through
 * FenvaTecAppbarBinding.bind. It builds the instance only when all six lookups succeed. Alias
 * getters return the stub, the version-check layout, the list and the upgrade image under generic
 * error, content, list and badge names.
 */
package com.module.fenvatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.fenvatec.R;

public final class FragmentAboutBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final ConstraintLayout checkVersionLayout;

  @NonNull
  public final RecyclerView deviceInfos;

  @NonNull
  public final ViewStub loadingFailedStub;

  @NonNull
  public final ImageView upgradeTap;

  /**
   * Stores the views exactly as given; the existence checks happen only in inflate.
   */
  public FragmentAboutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FenvaTecAppbarBinding appBar, @NonNull ConstraintLayout checkVersionLayout,
      @NonNull RecyclerView deviceInfos, @NonNull ViewStub loadingFailedStub,
      @NonNull ImageView upgradeTap) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.checkVersionLayout = checkVersionLayout;
    this.deviceInfos = deviceInfos;
    this.loadingFailedStub = loadingFailedStub;
    this.upgradeTap = upgradeTap;
  }

  // The views under the names the channel page's handlers use.
  @NonNull
  public final ViewStub getErrorView() {
    return loadingFailedStub;
  }

  /**
   * Returns the version-check layout rather than the root layout.
   */
  @NonNull
  public final ConstraintLayout getContentView() {
    return checkVersionLayout;
  }

  @NonNull
  public final RecyclerView getRecyclerView() {
    return deviceInfos;
  }

  @NonNull
  public final ImageView getUpgradeBadge() {
    // Returns the same ImageView as the upgradeTap field.
    return upgradeTap;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container, and attaching it is
    // left to the caller.
    View view = inflater.inflate(R.layout.fragment_about, null, false);
    // Holds the id of the lookup in progress, so when a step fails the thrown message names that
    // exact view.
    int id;
    id = R.id.app_bar;
    View appBar = ViewBindings.findChildViewById(view, id);
    if (appBar != null) {
      FenvaTecAppbarBinding binding_appBar = FenvaTecAppbarBinding.bind(appBar);
      id = R.id.check_version;
      ConstraintLayout checkVersion = ViewBindings.findChildViewById(view, id);
      if (checkVersion != null) {
        id = R.id.check_version_text;
        // This view must exist for inflate to succeed, even though the binding does not store it.
        TextView checkVersionText = ViewBindings.findChildViewById(view, id);
        if (checkVersionText != null) {
          id = R.id.device_infos;
          RecyclerView deviceInfos = ViewBindings.findChildViewById(view, id);
          if (deviceInfos != null) {
            id = R.id.layout_loading_failed;
            ViewStub loadingFailed = ViewBindings.findChildViewById(view, id);
            if (loadingFailed != null) {
              id = R.id.upgrade_tap;
              ImageView upgradeTap = ViewBindings.findChildViewById(view, id);
              if (upgradeTap != null) {
                // The inflated root is cast to ConstraintLayout, so a layout with a different root
                // type throws ClassCastException.
                return new FragmentAboutBinding((ConstraintLayout) view, binding_appBar,
                    checkVersion, deviceInfos, loadingFailed, upgradeTap);
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returns null. For example, if device_infos is missing, id still
    // equals R.id.device_infos and the exception names that view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
