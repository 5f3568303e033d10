/*
 * Builds a binding for the activity_sdcard_storage layout: inflate creates the view, and bind
 * wraps it as a LinearLayout root with a nested FenvaTecAppbarBinding taken from the view with id
 * appbar.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySdcardStorageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appbar;

  public ActivitySdcardStorageBinding(@NonNull LinearLayout rootView,
      @NonNull FenvaTecAppbarBinding appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdcardStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the inflated view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdcardStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here; a true attachToParent with a null parent throws
    // NullPointerException when addView is called below.
    View root = inflater.inflate(R.layout.activity_sdcard_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdcardStorageBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the inflated root is a LinearLayout.
    return new ActivitySdcardStorageBinding((LinearLayout) rootView,
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.appbar)));
  }
}
