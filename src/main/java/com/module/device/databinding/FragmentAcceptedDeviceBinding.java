package com.module.device.databinding;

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

/**
 * Views of the accepted-device list, including the empty-state layout and text. All fields are
 * final and set only in the constructor, so the binding stays tied to the views it was built with.
 */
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

  @NonNull
  public final SwipeRefreshLayout listRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Arguments are stored as given; the constructor itself does not check them against the non-null
   * annotations.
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
}
