/*
 * Holds the views of layout_storage_detected: a ConstraintLayout root with a format button, a
 * storage icon, explanation and title texts, and the layout_check_disk view. Both inflate
 * overloads funnel into bind. bind reads the children with plain findViewById and makes no
 * presence checks, unlike the ViewBindings-based bind methods in this package, so a missing id
 * leaves its field null instead of being reported.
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

public final class LayoutStorageDetectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton formatButton;

  @NonNull
  public final ImageView storageIcon;

  @NonNull
  public final TextView explainText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View layoutCheckDisk;

  public LayoutStorageDetectedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton formatButton, @NonNull ImageView storageIcon,
      @NonNull TextView explainText, @NonNull TextView titleText,
      @NonNull View layoutCheckDisk) {
    this.layoutCheckDisk = layoutCheckDisk;
    this.rootLayout = rootLayout;
    this.formatButton = formatButton;
    this.storageIcon = storageIcon;
    this.explainText = explainText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutStorageDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStorageDetectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params generated by parent.
    // The root is then attached by addView, so the returned binding is always built on the layout
    // root and not on parent.
    View root = inflater.inflate(R.layout.layout_storage_detected, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException; the one-argument overload always passes null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStorageDetectedBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, and each child cast throws ClassCastException if its id
    // names a view of another type; layoutCheckDisk is kept as a plain View and needs no cast.
    return new LayoutStorageDetectedBinding((ConstraintLayout) rootView,
        (MaterialButton) rootView.findViewById(R.id.format_button),
        (ImageView) rootView.findViewById(R.id.storage_icon),
        (TextView) rootView.findViewById(R.id.explain_text),
        (TextView) rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.layout_check_disk));
  }
}
