/*
 * Gives the AP mode change fragment typed access to its views. Both inflate methods end in bind,
 * which finds the app bar and five other views by id in a fixed order and wraps the app bar in its
 * own binding. bind uses a labelled block instead of a helper: a failed lookup breaks out with id
 * still holding that view's id, and the throw after the block reports it.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the AP mode change screen. The app bar's views are reached through appbar, not
 * through fields of this class.
 */
public final class FragmentChangeApModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appbar;

  @NonNull
  public final TextView btnNeg;

  @NonNull
  public final MaterialButton btnPos;

  @NonNull
  public final ImageView ivBlinking;

  @NonNull
  public final FrameLayout layoutBlinking;

  @NonNull
  public final TextView tvTip;

  public FragmentChangeApModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAddDeviceAppbarBinding appbar, @NonNull TextView btnNeg,
      @NonNull MaterialButton btnPos, @NonNull ImageView ivBlinking,
      @NonNull FrameLayout layoutBlinking, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.ivBlinking = ivBlinking;
    this.layoutBlinking = layoutBlinking;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeApModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root is not attached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeApModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attaching is left
    // to the next line.
    View root = inflater.inflate(R.layout.fragment_change_ap_mode, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentChangeApModeBinding bind(@NonNull View rootView) {
    int id;
    // Every path either returns a binding from inside the block or leaves it with id set to the
    // first missing view.
    missingId: {
      id = R.id.appbar;
      View appbarView = ViewBindings.findChildViewById(rootView, id);
      if (appbarView == null) break missingId;
      LayoutAddDeviceAppbarBinding appbar = LayoutAddDeviceAppbarBinding.bind(appbarView);
      id = R.id.btn_neg;
      TextView btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) break missingId;
      id = R.id.btn_pos;
      MaterialButton btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) break missingId;
      id = R.id.iv_blinking;
      ImageView ivBlinking = ViewBindings.findChildViewById(rootView, id);
      if (ivBlinking == null) break missingId;
      id = R.id.layout_blinking;
      FrameLayout layoutBlinking = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlinking == null) break missingId;
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) break missingId;
      // Reached only when all six lookups have succeeded; the root must be a ConstraintLayout or
      // the cast throws.
      return new FragmentChangeApModeBinding((ConstraintLayout) rootView, appbar, btnNeg, btnPos, ivBlinking, layoutBlinking, tvTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
