/*
 * Declares only getRoot, which returns null, so this ViewBinding carries no views or factories.
 */
package com.module.personcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PersonCenterTabletActivityBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
