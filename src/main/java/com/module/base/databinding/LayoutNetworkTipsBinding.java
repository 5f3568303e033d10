/*
 * Binds the network tips layout and keeps only its LinearLayout root. bind still requires the tips
 * text child and throws a NullPointerException naming its id when it is absent. There is no
 * inflate method, so callers bind a view that already exists.
 */
package com.module.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.base.R;

public final class LayoutNetworkTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutNetworkTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkTipsBinding bind(@NonNull View rootView) {
    // The cast runs before the child check, so a root of another type fails with
    // ClassCastException before any missing id is reported.
    LinearLayout layout = (LinearLayout) rootView;

    // the tips text view is required even though the binding does not keep it
    int id = R.id.tv_net_tips;
    TextView tvNetTips = ViewBindings.findChildViewById(rootView, id);
    if (tvNetTips == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutNetworkTipsBinding(layout);
  }
}
