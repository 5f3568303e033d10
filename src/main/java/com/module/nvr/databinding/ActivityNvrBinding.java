/*
 * Wraps activity_nvr: a root FrameLayout and the FrameLayout child with id fl_content, exposed as
 * contentFrame. inflate looks up that child and builds the binding.
 */
package com.module.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.module.nvr.R;

public final class ActivityNvrBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up by R.id.fl_content inside the inflated root.
   */
  @NonNull
  public final FrameLayout contentFrame;

  public ActivityNvrBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_nvr, null, false);
    // Inflated without a parent. The root must be a FrameLayout for the cast to succeed, and the
    // child lookup is assigned straight to contentFrame.
    return new ActivityNvrBinding((FrameLayout) root, root.findViewById(R.id.fl_content));
  }
}
