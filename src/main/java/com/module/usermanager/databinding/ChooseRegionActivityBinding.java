/*
 * Implements ViewBinding through a lone getRoot method and holds no view fields.
 */
package com.module.usermanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ChooseRegionActivityBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
