/*
 * Implements the ViewBinding interface without any views: the constructor takes no arguments and
 * getRoot returns null.
 */
package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemInitDeviceTimeZoneBinding implements ViewBinding {
  public ItemInitDeviceTimeZoneBinding() {
  }

  @NonNull
  @Override
  public final View getRoot() {
    return null;
  }
}
