/*
 * Constructing this binding always throws a NullPointerException via throw null, and its getRoot
 * returns null.
 */
package com.module.personcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UploadLogCamerasListBinding implements ViewBinding {
  public UploadLogCamerasListBinding() {
    throw null;
  }

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
