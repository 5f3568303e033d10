/*
 * Gives the accepted device fragment typed access to its views, either by inflating the layout or
 * by binding an already inflated root. bind looks up seven views by id in a fixed order, stops at
 * the first one that is absent, and passes the others with the root to the constructor. The root
 * must be a SwipeRefreshLayout, and it fills both rootView and listRefreshLayout.
 */
package com.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.module.device.R;

public final class FragmentAcceptedDeviceBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton addButton;

  @NonNull
  public final AppCompatCheckBox selectCheckBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final SwipeRefreshLayout listRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Arguments are matched by position, so the field names come from here rather than from the ids;
   * for example, addButton holds bt_delete and emptyText holds tv_accepted_device_tip.
   */
  public FragmentAcceptedDeviceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton addButton, @NonNull AppCompatCheckBox selectCheckBox,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconImage,
      @NonNull SwipeRefreshLayout listRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout emptyLayout, @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.selectCheckBox = selectCheckBox;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.listRefreshLayout = listRefreshLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root is not attached and gets no layout parameters from a
    // parent; the caller has to add it.
    return bind(inflater.inflate(R.layout.fragment_accepted_device, null, false));
  }

  /** Looks up each view by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentAcceptedDeviceBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.bt_delete;
    AppCompatButton btDelete = ViewBindings.findChildViewById(rootView, id);
    // Returning the call lets missing stand in for any view type; it always throws, so nothing is
    // actually returned.
    if (btDelete == null) return missing(rootView, id);
    id = R.id.cb_select_all;
    AppCompatCheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
    if (cbSelectAll == null) return missing(rootView, id);
    id = R.id.cl_edit;
    ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
    if (clEdit == null) return missing(rootView, id);
    id = R.id.iv_accepted_device_base;
    AppCompatImageView ivAcceptedDeviceBase = ViewBindings.findChildViewById(rootView, id);
    if (ivAcceptedDeviceBase == null) return missing(rootView, id);
    id = R.id.recycler_devices;
    RecyclerView recyclerDevices = ViewBindings.findChildViewById(rootView, id);
    if (recyclerDevices == null) return missing(rootView, id);
    id = R.id.rl_unaccepted_device;
    RelativeLayout rlUnacceptedDevice = ViewBindings.findChildViewById(rootView, id);
    if (rlUnacceptedDevice == null) return missing(rootView, id);
    id = R.id.tv_accepted_device_tip;
    AppCompatTextView tvAcceptedDeviceTip = ViewBindings.findChildViewById(rootView, id);
    if (tvAcceptedDeviceTip == null) return missing(rootView, id);
    // Casting the root throws ClassCastException if the layout's root is not a SwipeRefreshLayout.
    return new FragmentAcceptedDeviceBinding((SwipeRefreshLayout) rootView, btDelete, cbSelectAll, clEdit, ivAcceptedDeviceBase, (SwipeRefreshLayout) rootView, recyclerDevices, rlUnacceptedDevice, tvAcceptedDeviceTip);
  }

  /**
   * Declared generic so each lookup in bind can return its result; it never returns normally.
   */
  private static <T> T missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
