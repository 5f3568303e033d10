/*
 * Wraps the guide web layout, whose root is a FrameLayout, as a view binding that exposes only
 * that root. Both inflate overloads end in bind, which casts and wraps the view.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityGuideWebBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    public ActivityGuideWebBinding(
            @NonNull FrameLayout rootFrameLayout) {
        this.rootLayout = rootFrameLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ActivityGuideWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout's own root rather than the
    // parent, and attaching is then done by hand when requested.
    View root = inflater.inflate(R.layout.activity_guide_web, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityGuideWebBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given view is not a FrameLayout.
    return new ActivityGuideWebBinding((FrameLayout) rootView);
  }
}
