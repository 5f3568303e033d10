/*
 * Holds the views of layout_storage_no_detected: a ConstraintLayout root with a MaterialButton, an
 * icon, and explanation and title texts. The inflate overloads delegate to bind, which uses
 * unchecked findViewById, so an absent id leaves its field null.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LayoutStorageNoDetectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton layoutCheckDisk;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView explainText;

  @NonNull
  public final TextView titleText;

  /**
   * The field layoutCheckDisk takes the second button argument, which bind fills from
   * R.id.layout_check_disk; the first argument comes from R.id.button1.
   */
  public LayoutStorageNoDetectedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton button1, @NonNull MaterialButton button,
      @NonNull ImageView icon, @NonNull TextView explainText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.layoutCheckDisk = button;
    this.icon = icon;
    this.explainText = explainText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutStorageNoDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStorageNoDetectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout root is inflated unattached and added to parent afterwards if asked, so a
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_storage_no_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStorageNoDetectedBinding bind(@NonNull View rootView) {
    // Both button ids are cast to MaterialButton, so either one holding another view type makes
    // bind throw ClassCastException.
    return new LayoutStorageNoDetectedBinding((ConstraintLayout) rootView,
        (MaterialButton) rootView.findViewById(R.id.button1),
        (MaterialButton) rootView.findViewById(R.id.layout_check_disk),
        (ImageView) rootView.findViewById(R.id.icon),
        (TextView) rootView.findViewById(R.id.explain_text),
        (TextView) rootView.findViewById(R.id.title_text));
  }
}
