/*
 * Implements ViewBinding with a getRoot method only, holding no fields and binding no views.
 */
package com.module.usermanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAccountSettingsBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
