/*
 * Gives typed access to the progress circle and status text of the setup-connecting layout, whose
 * root is a RelativeLayout. inflate passes the new root to bind, which finds the two child views
 * by id. bind uses the root itself as rootLayout, so getRoot returns the inflated view.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obrora.uikit.progress.CircleProgress;

public final class LayoutSetupConnectingBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CircleProgress progressCircle;

    @NonNull
    public final TextView statusText;

    public LayoutSetupConnectingBinding(@NonNull RelativeLayout rootLayout,
                                        @NonNull CircleProgress progressCircle,
                                        @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.progressCircle = progressCircle;
        this.statusText = statusText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static LayoutSetupConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetupConnectingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. addView on the next line
    // attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_setup_connecting, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static LayoutSetupConnectingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so if only status_text is missing, the message names
    // status_text rather than progress_circle.
    missingId: {
      id = R.id.progress_circle;
      CircleProgress progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) break missingId;
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) break missingId;
      // The root view itself must be a RelativeLayout; any other root type throws here.
      return new LayoutSetupConnectingBinding((RelativeLayout) rootView, progressCircle, statusText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
