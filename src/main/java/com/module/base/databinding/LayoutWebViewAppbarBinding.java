/*
 * Binds the shared web view app bar, whose root AppBarLayout is exposed both as rootView and as
 * appBar. bind requires eight children: an end icon, a start icon, end, middle and start frames, a
 * toolbar, an end text and a title. It keeps only the start icon, end frame, end text and title.
 * The web view and PDF loader fragment bindings call this bind on their included app bar view.
 */
package com.module.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.module.base.R;

public final class LayoutWebViewAppbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final FrameLayout endLayout;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView titleText;

  public LayoutWebViewAppbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView startIcon, @NonNull FrameLayout endLayout,
      @NonNull TextView endText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.startIcon = startIcon;
    this.endLayout = endLayout;
    this.endText = endText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebViewAppbarBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not an AppBarLayout fails with
    // ClassCastException instead of a missing-id error.
    AppBarLayout appBar = (AppBarLayout) rootView;

    // every listed child must exist; the id of the first missing one is reported
    int id;
    missingId: {
      // The end icon is checked first, so when several children are missing the reported id is
      // R.id.iv_end.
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

      // The end icon, middle frame, start frame and toolbar are checked but not stored; only their
      // presence is enforced, and the binding exposes no field for them.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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

      // The root is passed twice, as rootView and as appBar.
      return new LayoutWebViewAppbarBinding(appBar, appBar, ivStart, layoutEnd,
          tvEnd, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
