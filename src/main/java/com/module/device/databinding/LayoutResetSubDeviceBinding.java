/*
 * View binding for one reset step of the add-device flow, a LinearLayout holding an image, a
 * title, a description and a next button. inflate builds the view tree and hands it to bind, which
 * looks up each child by id and, only if all four are found, wraps them with the root; otherwise
 * it throws.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * One reset step of the add-device flow: a picture, a title, the instructions and the button
 * that moves on.
 */
public final class LayoutResetSubDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Private, so instances come only from bind, directly or through inflate.
   */
  private LayoutResetSubDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull TextView descriptionText,
      @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResetSubDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResetSubDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_reset_sub_device, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static LayoutResetSubDeviceBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so a break carries which view was missing, for example
    // next_button once the first three matched.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) break missingId;
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) break missingId;
      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) break missingId;
      // The root must be a LinearLayout; another root type throws ClassCastException here.
      return new LayoutResetSubDeviceBinding((LinearLayout) rootView, imageView, titleText, descriptionText, nextButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
