/*
 * Satisfies the ViewBinding interface without holding any view references or inflating any layout.
 */
package com.module.nvr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutChannelSortItemBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
