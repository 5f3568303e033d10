/*
 * Wraps a Toolbar-rooted app bar, keeping only the start icon and the title text. bind checks
 * seven child ids in a fixed order and throws on the first one missing, even for views it then
 * discards; getIvBack returns the same start icon under another name.
 */
package com.module.personcenter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.personcenter.R;

public final class PersonCenterAppbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvTitle;

  public PersonCenterAppbarBinding(@NonNull Toolbar rootView, @NonNull ImageView ivStart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStart = ivStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The start icon is the back arrow; FeedbackFragment reads it as ivBack. */
  @NonNull
  public ImageView getIvBack() {
    return ivStart;
  }

  @NonNull
  public static PersonCenterAppbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first missing view; the layout must contain iv_end, layout_end, layout_middle,
    // layout_start and tv_end even though only iv_start and tv_title are kept.
    missingId: {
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

      // This cast runs before the tv_end and tv_title checks, so a root that is not a Toolbar
      // throws ClassCastException even when one of those two views is also missing.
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

      return new PersonCenterAppbarBinding(toolbar, ivStart, tvTitle);
    }
    // getResourceName returns a package:type/entry name, so a missing iv_start yields a message
    // ending in id/iv_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
