/*
 * Holds the root ConstraintLayout of activity_help. inflate inflates the layout with no parent and
 * casts the root, so that root must be a ConstraintLayout.
 */
package com.module.personcenter.databinding;

import com.module.personcenter.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityHelpBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // No child lookup happens here, so nothing can fail for a missing id.
    View root = inflater.inflate(R.layout.activity_help, null, false);
    return new ActivityHelpBinding((ConstraintLayout) root);
  }
}
