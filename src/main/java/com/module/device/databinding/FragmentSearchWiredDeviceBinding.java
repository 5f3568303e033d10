/*
 * Binds the wired-device search layout to seven parts: an included app bar, a continue button, a
 * searching image, an empty-result stub, a searching group, a result list and a status text.
 * inflate loads fragment_search_wired_device and calls bind on its root. bind resolves the parts
 * in field order and stops with a NullPointerException at the first one absent. getStub is another
 * accessor for layoutEmpty.
 */
package com.module.device.databinding;

import com.google.android.material.button.MaterialButton;
import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


public final class FragmentSearchWiredDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the view under appbar, created by LayoutAddDeviceAppbarBinding.bind.
   */
  @NonNull
  public final LayoutAddDeviceAppbarBinding appbar;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ImageView ivSearching;

  /**
   * Inflate at most once. After inflate() the layoutEmpty is detached from its parent, and a repeated
   * call throws IllegalStateException.
   */
  @NonNull
  public final ViewStub layoutEmpty;

  /**
   * layoutSearching and the rvResult are distinct from ivSearching and tvStatus, so each group's
   * visibility is set independently.
   */
  @NonNull
  public final LinearLayout layoutSearching;

  /**
   * Results list bound from rv_result; nothing here configures its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvStatus;

  public FragmentSearchWiredDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAddDeviceAppbarBinding appbar, @NonNull MaterialButton btnContinue,
      @NonNull ImageView ivSearching, @NonNull ViewStub layoutEmpty, @NonNull LinearLayout layoutSearching,
      @NonNull RecyclerView rvResult, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnContinue = btnContinue;
    this.ivSearching = ivSearching;
    this.layoutEmpty = layoutEmpty;
    this.layoutSearching = layoutSearching;
    this.rvResult = rvResult;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The empty-result stub (layoutEmpty). */
  public ViewStub getStub() {
    return layoutEmpty;
  }

  @NonNull
  public static FragmentSearchWiredDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWiredDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so its own root is returned; addView attaches it only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_search_wired_device, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentSearchWiredDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so a break leaves it naming the gap; if only tv_status is
    // absent, the six earlier views are found and the message ends in id/tv_status.
    missingId: {
      id = R.id.appbar;
      View appbarView = ViewBindings.findChildViewById(rootView, id);
      if (appbarView == null) break missingId;
      // This nested binding is built before btn_continue is checked, so it is created and dropped
      // if a later lookup fails.
      LayoutAddDeviceAppbarBinding appbar = LayoutAddDeviceAppbarBinding.bind(appbarView);
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) break missingId;
      id = R.id.iv_searching;
      ImageView ivSearching = ViewBindings.findChildViewById(rootView, id);
      if (ivSearching == null) break missingId;
      id = R.id.layout_empty;
      ViewStub layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) break missingId;
      id = R.id.layout_searching;
      LinearLayout layoutSearching = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearching == null) break missingId;
      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) break missingId;
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) break missingId;
      // Casting to ConstraintLayout means a different root type throws ClassCastException.
      return new FragmentSearchWiredDeviceBinding((ConstraintLayout) rootView, appbar, btnContinue, ivSearching, layoutEmpty, layoutSearching, rvResult, tvStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
