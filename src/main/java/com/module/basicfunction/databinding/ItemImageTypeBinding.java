/*
 * Implements ViewBinding with a constructor that always throws NullPointerException and a getRoot
 * that returns null.
 */
package com.module.basicfunction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemImageTypeBinding implements ViewBinding {
  public ItemImageTypeBinding() {
    throw null;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
