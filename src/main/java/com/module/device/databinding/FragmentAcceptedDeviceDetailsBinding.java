/*
 * Gives the accepted device details fragment typed access to its views. bind finds six views and
 * one included title bar by id in a fixed order, and builds the title bar's own binding from the
 * view it found. inflate just inflates the layout without a parent and calls bind. A lookup that
 * finds nothing throws a NullPointerException naming that id, so a partly filled binding is never
 * created.
 */
package com.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.module.device.R;

public final class FragmentAcceptedDeviceDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final RecyclerView deviceRecyclerView;

  /**
   * Binding of the included title bar layout rather than a view; its root is the view with id
   * title_bar.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBarBinding;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Fields follow parameter order, not id names: actionButton is btn_delete, searchEditText is
   * et_user_nickname, backImage is iv_save_nickname, titleText is tv_user_email and subtitleText
   * is tv_cameras.
   */
  public FragmentAcceptedDeviceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull AppCompatEditText searchEditText,
      @NonNull AppCompatImageView backImage, @NonNull RecyclerView deviceRecyclerView,
      @NonNull LayoutTitleBarBinding titleBarBinding, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.searchEditText = searchEditText;
    this.backImage = backImage;
    this.deviceRecyclerView = deviceRecyclerView;
    this.titleBarBinding = titleBarBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptedDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // parent.
    return bind(inflater.inflate(R.layout.fragment_accepted_device_details, null, false));
  }

  /** Looks up each view by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentAcceptedDeviceDetailsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.btn_delete;
    MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
    if (btnDelete == null) return missing(rootView, id);
    id = R.id.et_user_nickname;
    AppCompatEditText etUserNickname = ViewBindings.findChildViewById(rootView, id);
    if (etUserNickname == null) return missing(rootView, id);
    id = R.id.iv_save_nickname;
    AppCompatImageView ivSaveNickname = ViewBindings.findChildViewById(rootView, id);
    if (ivSaveNickname == null) return missing(rootView, id);
    id = R.id.recycler_cameras;
    RecyclerView recyclerCameras = ViewBindings.findChildViewById(rootView, id);
    if (recyclerCameras == null) return missing(rootView, id);
    id = R.id.title_bar;
    View titleBarView = ViewBindings.findChildViewById(rootView, id);
    if (titleBarView == null) return missing(rootView, id);
    // The found view is handed to LayoutTitleBarBinding.bind, which builds the nested binding from
    // it.
    LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(titleBarView);
    id = R.id.tv_user_email;
    AppCompatTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
    if (tvUserEmail == null) return missing(rootView, id);
    id = R.id.tv_cameras;
    AppCompatTextView tvCameras = ViewBindings.findChildViewById(rootView, id);
    if (tvCameras == null) return missing(rootView, id);
    // The root is cast to RelativeLayout, which throws if the layout's root has another type.
    return new FragmentAcceptedDeviceDetailsBinding((RelativeLayout) rootView, btnDelete, etUserNickname, ivSaveNickname, recyclerCameras, titleBar, tvUserEmail, tvCameras);
  }

  private static <T> T missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
