/*
 * Wraps an app bar layout whose root is a Toolbar, giving typed access to its start icon, start
 * and end frames, end text and title. bind looks up the expected child ids in a fixed order and
 * either builds the binding or throws, so a binding returned by bind holds only views that were
 * actually found.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.device.R;

public final class LayoutAddDeviceAppbarBinding implements ViewBinding {
  /**
   * The Toolbar that bind casts the root to; getRoot returns it.
   */
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final FrameLayout layoutEnd;

  @NonNull
  public final FrameLayout layoutStart;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given with no checks; bind is the path that verifies them first.
   */
  public LayoutAddDeviceAppbarBinding(@NonNull Toolbar rootView, @NonNull ImageView ivStart,
      @NonNull FrameLayout layoutEnd, @NonNull FrameLayout layoutStart, @NonNull TextView tvEnd,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStart = ivStart;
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
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Presence check only: iv_end must exist for bind to succeed, but the found view is not
      // passed to the constructor.
      id = R.id.iv_end;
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

      // layout_middle is likewise required but not kept.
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

      // The cast runs after the first five lookups, so a root that is not a Toolbar throws
      // ClassCastException only when those views exist.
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

      return new LayoutAddDeviceAppbarBinding(toolbar, ivStart, layoutEnd, layoutStart, tvEnd,
          tvTitle);
    }
    // Reached only by break, with id holding the first absent view in lookup order; if tv_end and
    // tv_title are both absent, the message names tv_end. getResourceName gives the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
