/*
 * Holds the two texts of layout_zone_tips_dialog, a tip text and tv_ok, under a ConstraintLayout
 * root. inflate adds the root to parent itself when asked. bind reads both children with unchecked
 * findViewById, so an absent id leaves its field null.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutZoneTipsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tvOk;

  public LayoutZoneTipsDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tipText,
      @NonNull TextView tvOk) {
    this.tvOk = tvOk;
    this.rootLayout = rootLayout;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutZoneTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZoneTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned binding wraps the layout root; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.layout_zone_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZoneTipsDialogBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout, or a child that is not a TextView, throws
    // ClassCastException.
    return new LayoutZoneTipsDialogBinding((ConstraintLayout) rootView,
        (TextView) rootView.findViewById(R.id.tip_text),
        (TextView) rootView.findViewById(R.id.tv_ok));
  }
}
