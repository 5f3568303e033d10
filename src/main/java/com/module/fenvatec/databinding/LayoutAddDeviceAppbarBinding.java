/*
 * Binds an app bar layout whose root is a Toolbar and exposes its start and end containers, its
 * end text and its title. The static bind method looks up each required child by id in a fixed
 * order. It builds the binding only when all of them are found, and otherwise throws with the name
 * of the first missing id.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.fenvatec.R;

public final class LayoutAddDeviceAppbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final FrameLayout layoutEnd;

  @NonNull
  public final FrameLayout layoutStart;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvTitle;

  public LayoutAddDeviceAppbarBinding(@NonNull Toolbar rootView, @NonNull FrameLayout layoutEnd,
      @NonNull FrameLayout layoutStart, @NonNull TextView tvEnd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutEnd = layoutEnd;
    this.layoutStart = layoutStart;
    this.tvEnd = tvEnd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddDeviceAppbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the missing view,
    // which the error message then names.
    missingId: {
      id = R.id.iv_end;
      // The end and start images and the middle container must exist, but they are not kept in the
      // binding.
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.layout_end;
      FrameLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      FrameLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.layout_start;
      FrameLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a Toolbar; this can happen only after the
      // five earlier lookups succeed.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAddDeviceAppbarBinding(toolbar, layoutEnd, layoutStart, tvEnd, tvTitle);
    }
    // Example: if tv_end is absent, id is R.id.tv_end, and the message ends with its full resource
    // name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
