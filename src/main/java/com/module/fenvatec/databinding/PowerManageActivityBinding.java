package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * It has no view fields and only implements getRoot.
 */
public final class PowerManageActivityBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
