/*
 * Gives typed access to a layout with a RelativeLayout root and one CircleProgress. Both inflate
 * overloads inflate the layout and then go through bind, which verifies the progress view before
 * the binding is built.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obrora.uikit.progress.CircleProgress;

public final class LayoutConnectServerConnectingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleProgress progress;

  public LayoutConnectServerConnectingBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgress progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectServerConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectServerConnectingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and adds the view separately; if attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_connect_server_connecting, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static LayoutConnectServerConnectingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) break missingId;
      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new LayoutConnectServerConnectingBinding((RelativeLayout) rootView, progress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
