/*
 * Wraps the PDF loader activity layout, keeping only its root ConstraintLayout. inflate builds the
 * view tree detached and adds it to the parent only when asked.
 */
package com.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.module.base.R;

public final class ActivityPdfloaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityPdfloaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters; a true attachToParent
    // then requires a non-null parent for the explicit add.
    View root = inflater.inflate(R.layout.activity_pdfloader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast directly, so a layout whose root is not a ConstraintLayout fails here with
    // ClassCastException.
    return new ActivityPdfloaderBinding((ConstraintLayout) root);
  }
}
