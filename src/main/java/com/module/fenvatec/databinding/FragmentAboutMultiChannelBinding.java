/*
 * Inflates a layout with an app bar, a device-info list and an error stub, and fails fast with the
 * missing view's resource name if any of the three is absent. The app bar view is wrapped through
 * FenvaTecAppbarBinding.bind before the list and the stub are looked up. The constructor only
 * stores what inflate resolved.
 */
package com.module.fenvatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.fenvatec.R;

public final class FragmentAboutMultiChannelBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final RecyclerView deviceInfos;

  @NonNull
  public final ViewStub loadingFailedStub;

  /**
   * Parameters run stub first and app bar last, which differs from the field order; inflate passes
   * them in this order.
   */
  public FragmentAboutMultiChannelBinding(@NonNull ViewStub loadingFailedStub,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView deviceInfos,
      @NonNull FenvaTecAppbarBinding appBar) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.deviceInfos = deviceInfos;
    this.loadingFailedStub = loadingFailedStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAboutMultiChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root has no container layout params and the caller
    // attaches it.
    View view = inflater.inflate(R.layout.fragment_about_multi_channel, null, false);
    // Tracks the lookup in progress, so the failure message names the first missing view.
    int id;
    id = R.id.app_bar;
    View appBar = ViewBindings.findChildViewById(view, id);
    if (appBar != null) {
      FenvaTecAppbarBinding binding_appBar = FenvaTecAppbarBinding.bind(appBar);
      id = R.id.device_infos;
      RecyclerView deviceInfos = ViewBindings.findChildViewById(view, id);
      if (deviceInfos != null) {
        id = R.id.layout_loading_failed;
        ViewStub loadingFailed = ViewBindings.findChildViewById(view, id);
        if (loadingFailed != null) {
          return new FragmentAboutMultiChannelBinding(loadingFailed, (ConstraintLayout) view,
              deviceInfos, binding_appBar);
        }
      }
    }
    // For example, a missing layout_loading_failed stub leaves id at R.id.layout_loading_failed,
    // and getResourceName turns it into the message text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
