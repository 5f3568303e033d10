/*
 * View binding for the storage info screen: a RelativeLayout root, a format button, a status
 * image, three ViewStubs, a circular progress view, a RecyclerView and a capacity text. inflate
 * builds the tree with no parent and looks up nine required views in a fixed order. It stops at
 * the first one missing and throws with that view's resource name. The binding is built only when
 * all nine lookups succeed, so a binding returned by inflate never holds a null field.
 */
package com.module.fenvatec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.module.fenvatec.R;
import com.obrora.uikit.progress.CircleProgress;

public final class FragmentDeviceStorageInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnFormat;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ViewStub layoutLoadingFailed;

  @NonNull
  public final ViewStub layoutNoHdd;

  @NonNull
  public final ViewStub layoutUnformat;

  @NonNull
  public final CircleProgress progress;

  @NonNull
  public final RecyclerView rvStorageInfo;

  @NonNull
  public final TextView tvCapacity;

  /**
   * Eight views are passed in. The status FrameLayout that inflate checks for is not among them.
   */
  public FragmentDeviceStorageInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnFormat, @NonNull ImageView ivStatus,
      @NonNull ViewStub layoutLoadingFailed, @NonNull ViewStub layoutNoHdd,
      @NonNull ViewStub layoutUnformat, @NonNull CircleProgress progress,
      @NonNull RecyclerView rvStorageInfo, @NonNull TextView tvCapacity) {
    this.rootView = rootView;
    this.btnFormat = btnFormat;
    this.ivStatus = ivStatus;
    this.layoutLoadingFailed = layoutLoadingFailed;
    this.layoutNoHdd = layoutNoHdd;
    this.layoutUnformat = layoutUnformat;
    this.progress = progress;
    this.rvStorageInfo = rvStorageInfo;
    this.tvCapacity = tvCapacity;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceStorageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container.
    View root = inflater.inflate(R.layout.fragment_device_storage_info, null, false);
    int id;
    // Lookups run in the order written. For example, if both iv_status and progress are absent,
    // the block exits at iv_status, so the message names only that first missing id.
    missingId: {
      id = R.id.btn_format;
      MaterialButton btnFormat = ViewBindings.findChildViewById(root, id);
      if (btnFormat == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(root, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_loading_failed;
      ViewStub layoutLoadingFailed = ViewBindings.findChildViewById(root, id);
      if (layoutLoadingFailed == null) {
        break missingId;
      }

      id = R.id.layout_no_hdd;
      ViewStub layoutNoHdd = ViewBindings.findChildViewById(root, id);
      if (layoutNoHdd == null) {
        break missingId;
      }

      // Required to exist, but not kept in the binding
      id = R.id.layout_status;
      FrameLayout layoutStatus = ViewBindings.findChildViewById(root, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_unformat;
      ViewStub layoutUnformat = ViewBindings.findChildViewById(root, id);
      if (layoutUnformat == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgress progress = ViewBindings.findChildViewById(root, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_storage_info;
      RecyclerView rvStorageInfo = ViewBindings.findChildViewById(root, id);
      if (rvStorageInfo == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      TextView tvCapacity = ViewBindings.findChildViewById(root, id);
      if (tvCapacity == null) {
        break missingId;
      }

      return new FragmentDeviceStorageInfoBinding((RelativeLayout) root, btnFormat, ivStatus,
          layoutLoadingFailed, layoutNoHdd, layoutUnformat, progress, rvStorageInfo, tvCapacity);
    }
    // id still holds the id whose lookup broke out of the block.
    String missingId = root.getResources().getResourceName(id);
    // A layout that lacks any required id fails here at inflation, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
