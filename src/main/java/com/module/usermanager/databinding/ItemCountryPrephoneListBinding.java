/*
 * A ViewBinding with only getRoot, holding no views and offering no bind or inflate.
 */
package com.module.usermanager.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCountryPrephoneListBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
