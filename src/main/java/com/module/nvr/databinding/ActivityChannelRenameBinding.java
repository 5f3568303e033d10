/*
 * Holds the root ConstraintLayout of activity_channel_rename and a binding for its included app
 * bar. Both are built by inflate, which looks up the app_bar view and binds it.
 */
package com.module.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.module.nvr.R;

import com.module.fenvatec.databinding.FenvaTecAppbarBinding;

/**
 * Plain view binding with no bindable variables. appBar wraps a layout from the fenvatec
 * module.
 */
public final class ActivityChannelRenameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  /**
   * Stores the given views as they are and does no lookup of its own.
   */
  public ActivityChannelRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FenvaTecAppbarBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root. The cast
    // fails with ClassCastException if the layout's root is not a ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_channel_rename, null, false);
    return new ActivityChannelRenameBinding((ConstraintLayout) root,
        FenvaTecAppbarBinding.bind(root.findViewById(R.id.app_bar)));
  }
}
