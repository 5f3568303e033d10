/*
 * Implements ViewBinding without holding any views; getRoot returns null.
 */
package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DeviceInfoListBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
