/*
 * Binds the fragment_why_led_red layout, whose only bound child is an included app bar wrapped in
 * a LayoutAddDeviceAppbarBinding. The inflate overloads create the root and call bind, which
 * throws a NullPointerException naming the id when the bar is absent.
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

public final class FragmentWhyLedRedBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * This field is filled from the view under R.id.title_bar, not from an id named app_bar.
     */
    @NonNull
    public final LayoutAddDeviceAppbarBinding appBar;

    public FragmentWhyLedRedBinding(@NonNull RelativeLayout rootLayout,
                                     @NonNull LayoutAddDeviceAppbarBinding appBar) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static FragmentWhyLedRedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhyLedRedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_why_led_red, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentWhyLedRedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) break missingId;
      LayoutAddDeviceAppbarBinding appBar = LayoutAddDeviceAppbarBinding.bind(appBarView);
      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentWhyLedRedBinding((RelativeLayout) rootView, appBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
