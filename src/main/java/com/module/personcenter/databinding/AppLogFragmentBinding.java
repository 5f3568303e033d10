/*
 * Implements ViewBinding with no views: the constructor throws a NullPointerException, and getRoot
 * returns null.
 */
package com.module.personcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppLogFragmentBinding implements ViewBinding {
  public AppLogFragmentBinding() {
    throw null;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
