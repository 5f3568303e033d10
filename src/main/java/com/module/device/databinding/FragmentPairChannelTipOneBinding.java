/*
 * Connects the first pair-channel tip layout to a next button and an included title bar, held as
 * final fields. inflate inflates fragment_pair_channel_tip_one and delegates to bind, which
 * requires btn_next and then title_bar. The title bar view becomes a nested
 * LayoutAddDeviceAppbarBinding. A missing view throws with its resource name.
 */
package com.module.device.databinding;

import com.google.android.material.button.MaterialButton;
import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


public final class FragmentPairChannelTipOneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final LayoutAddDeviceAppbarBinding titleBar;

  public FragmentPairChannelTipOneBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull LayoutAddDeviceAppbarBinding titleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairChannelTipOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairChannelTipOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does so only when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_pair_channel_tip_one, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentPairChannelTipOneBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; if btn_next exists but title_bar does not, id is
    // title_bar when the block breaks.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) break missingId;
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) break missingId;
      LayoutAddDeviceAppbarBinding titleBar = LayoutAddDeviceAppbarBinding.bind(titleBarView);
      return new FragmentPairChannelTipOneBinding((RelativeLayout) rootView, btnNext, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
