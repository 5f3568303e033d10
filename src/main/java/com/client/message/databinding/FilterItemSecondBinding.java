/*
 * Implements ViewBinding with no view fields; getRoot returns null instead of a view.
 */
package com.client.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FilterItemSecondBinding implements ViewBinding {

  @NonNull
  @Override
  public final View getRoot() {

    return null;
  }
}
