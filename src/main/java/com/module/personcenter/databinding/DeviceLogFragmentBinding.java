/*
 * Implements ViewBinding with no views, no inflate and no bind; getRoot returns null.
 */
package com.module.personcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DeviceLogFragmentBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
