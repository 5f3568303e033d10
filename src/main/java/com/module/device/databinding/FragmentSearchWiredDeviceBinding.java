package com.module.device.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the wired device search screen. It has the same fields as
 * FragmentSearchDeviceBinding.
 */
public final class FragmentSearchWiredDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAddDeviceAppbarBinding appBar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView emptyImage;

  /**
   * Inflate at most once. After inflate() the stub is detached from its parent, and a repeated
   * call throws IllegalStateException.
   */
  @NonNull
  public final ViewStub stub;

  /**
   * contentLayout and the deviceList are distinct from emptyImage and emptyText, so each group's
   * visibility is set independently.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView emptyText;

  public FragmentSearchWiredDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAddDeviceAppbarBinding appBar, @NonNull MaterialButton button,
      @NonNull ImageView emptyImage, @NonNull ViewStub stub, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView deviceList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.emptyImage = emptyImage;
    this.stub = stub;
    this.contentLayout = contentLayout;
    this.deviceList = deviceList;
    this.emptyText = emptyText;
  }

  /**
   * Always returns the ConstraintLayout root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
