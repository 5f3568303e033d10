/*
 * Wraps an app bar layout whose root is a Toolbar. It holds typed references to the start and end
 * icons, their frame containers, the end text and the title. bind builds one from an inflated
 * view: it looks up each child by id in a fixed order and stops at the first missing id, throwing
 * with that id's resource name. The root Toolbar is stored twice, as root and as toolbar, so
 * getRoot and the toolbar field return the same object. getTitleView and getRightText are second
 * names for titleText and endText.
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

public final class FenvaTecAppbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar root;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final FrameLayout endLayout;

  @NonNull
  public final FrameLayout startLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView titleText;

  public FenvaTecAppbarBinding(@NonNull Toolbar root, @NonNull ImageView endIcon,
      @NonNull ImageView startIcon, @NonNull FrameLayout endLayout,
      @NonNull FrameLayout startLayout, @NonNull Toolbar toolbar,
      @NonNull TextView endText, @NonNull TextView titleText) {
    this.root = root;
    this.endIcon = endIcon;
    this.startIcon = startIcon;
    this.endLayout = endLayout;
    this.startLayout = startLayout;
    this.toolbar = toolbar;
    this.endText = endText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FenvaTecAppbarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the throw below; only
    // reaching the end of the block returns a binding.
    missingId: {
      id = R.id.iv_end;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when rootView is not a ViewGroup.
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.layout_end;
      FrameLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      // layout_middle must be present for bind to succeed even though the binding keeps no field
      // for it, so a layout without it makes bind throw.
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

      // The root is cast, not looked up; a root that is not a Toolbar throws ClassCastException
      // here, after the first five lookups have passed.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_end;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FenvaTecAppbarBinding(toolbar, endIcon, startIcon, layoutEnd,
          layoutStart, toolbar, endText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // tv_title is reported by that name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The title, under the name the settings handlers use. */
  @NonNull
  public TextView getTitleView() {
    return titleText;
  }

  /** The end (save) text, under the name the settings handlers use. */
  @NonNull
  public TextView getRightText() {
    return endText;
  }
}
