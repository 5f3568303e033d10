/*
 * Inflates a layout holding an app bar, a settings list and an error stub, and fails fast with the
 * missing view's resource name if any of the three is absent. Unlike the other inflate methods
 * here, it takes an optional parent for layout params and leaves attachment to the caller.
 */
package com.module.fenvatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.fenvatec.R;

public final class FragmentAudioSettingsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final RecyclerView audioSettingsList;

  @NonNull
  public final ViewStub loadingFailedStub;

  /**
   * Parameters run stub first and app bar last, which differs from the field order; inflate
   * follows this order.
   */
  public FragmentAudioSettingsBinding(@NonNull ViewStub loadingFailedStub,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView audioSettingsList,
      @NonNull FenvaTecAppbarBinding appBar) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.audioSettingsList = audioSettingsList;
    this.loadingFailedStub = loadingFailedStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAudioSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, the parent only supplies layout params. A null parent gives a root
    // without them, and attaching the view is left to the caller.
    View view = inflater.inflate(R.layout.fragment_audio_settings, parent, false);
    // Tracks the lookup in progress, so the thrown message names the first view that is missing.
    int id;
    id = R.id.app_bar;
    View appBar = ViewBindings.findChildViewById(view, id);
    if (appBar != null) {
      FenvaTecAppbarBinding binding_appBar = FenvaTecAppbarBinding.bind(appBar);
      id = R.id.audio_settings_rv;
      // The list's id is audio_settings_rv, while the field that stores it is audioSettingsList.
      RecyclerView audioSettingsRv = ViewBindings.findChildViewById(view, id);
      if (audioSettingsRv != null) {
        id = R.id.layout_loading_failed;
        ViewStub loadingFailed = ViewBindings.findChildViewById(view, id);
        if (loadingFailed != null) {
          return new FragmentAudioSettingsBinding(loadingFailed, (ConstraintLayout) view,
              audioSettingsRv, binding_appBar);
        }
      }
    }
    // For example, a layout without the list leaves id at R.id.audio_settings_rv, and the
    // exception message ends with that view's full resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
