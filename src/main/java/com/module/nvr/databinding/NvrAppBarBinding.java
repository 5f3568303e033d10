/*
 * View binding for the NVR app bar, whose root view must itself be a Toolbar. bind looks up each
 * required child by id in a fixed order and either builds the binding or throws, naming the first
 * id it could not find. The Toolbar root serves as both rootView and toolbar. Only four image
 * views and the title text are kept, and getIvShare and getIvSetting expose two of them under
 * playback-screen names.
 */
package com.module.nvr.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.nvr.R;

public final class NvrAppBarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivEnd2;

  @NonNull
  public final ImageView ivEnd3;

  @NonNull
  public final ImageView ivStart;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  public NvrAppBarBinding(@NonNull Toolbar rootView, @NonNull ImageView ivEnd,
      @NonNull ImageView ivEnd2, @NonNull ImageView ivEnd3, @NonNull ImageView ivStart,
      @NonNull Toolbar toolbar, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.ivEnd2 = ivEnd2;
    this.ivEnd3 = ivEnd3;
    this.ivStart = ivStart;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  /** The share button (ivEnd) and the setting button (ivEnd2) under the names the playback screens use. */
  @NonNull
  public ImageView getIvShare() {
    return ivEnd;
  }

  @NonNull
  public ImageView getIvSetting() {
    return ivEnd2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NvrAppBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labeled block, so control reaches the throw below
    // with id still holding the last id tried. Only a pass in which every lookup succeeds reaches
    // the return.
    missingId: {
      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_end2;
      ImageView ivEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd2 == null) {
        break missingId;
      }

      id = R.id.iv_end3;
      ImageView ivEnd3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd3 == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      // layout_end, layout_middle, layout_start and tv_end are checked like the rest and must
      // exist, even though the binding does not keep them. Removing any of them from the layout
      // makes bind throw.
      id = R.id.layout_end;
      LinearLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast rather than looked up. A root that is not a Toolbar fails here with
      // ClassCastException, not with the missing-view message.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new NvrAppBarBinding((Toolbar) rootView, ivEnd, ivEnd2, ivEnd3, ivStart, toolbar,
          titleView);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // tv_title is reported by that name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
