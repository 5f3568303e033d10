/*
 * Binds the app bar layout, whose root is a Toolbar. The screen bindings here find the included
 * bar by id and pass it to bind. bind checks seven child ids, then keeps the start icon, the root
 * as toolbar, and the title text.
 */
package com.module.usermanager.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.usermanager.R;

public final class LayoutAppbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final ImageView ivStart;

  /**
   * The same object as rootView: bind casts the root and passes it for both.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  public LayoutAppbarBinding(@NonNull Toolbar rootView, @NonNull ImageView ivStart,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStart = ivStart;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppbarBinding bind(@NonNull View rootView) {
    // Every child view must exist; the first missing id is reported.
    int id;
    // id is assigned only inside each failure branch, just before break, which keeps it definitely
    // assigned after the block. A new check must set id the same way, or the message line won't
    // compile.
    missingId: {
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, R.id.iv_end);
      if (ivEnd == null) {
        id = R.id.iv_end;
        break missingId;
      }

      ImageView ivStart = ViewBindings.findChildViewById(rootView, R.id.iv_start);
      if (ivStart == null) {
        id = R.id.iv_start;
        break missingId;
      }

      FrameLayout layoutEnd = ViewBindings.findChildViewById(rootView, R.id.layout_end);
      if (layoutEnd == null) {
        id = R.id.layout_end;
        break missingId;
      }

      FrameLayout layoutMiddle = ViewBindings.findChildViewById(rootView, R.id.layout_middle);
      if (layoutMiddle == null) {
        id = R.id.layout_middle;
        break missingId;
      }

      FrameLayout layoutStart = ViewBindings.findChildViewById(rootView, R.id.layout_start);
      if (layoutStart == null) {
        id = R.id.layout_start;
        break missingId;
      }

      // No lookup for the toolbar; a root that is not a Toolbar throws ClassCastException here,
      // after five children were already found.
      Toolbar toolbar = (Toolbar) rootView;

      TextView tvEnd = ViewBindings.findChildViewById(rootView, R.id.tv_end);
      if (tvEnd == null) {
        id = R.id.tv_end;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new LayoutAppbarBinding((Toolbar) rootView, ivStart, toolbar, tvTitle);
    }
    // Runs only after a break; the NullPointerException carries the child's resource name and also
    // propagates out of the calling screen's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
