/*
 * Declares a ViewBinding type that stores no child views and has no bind factory method.
 */
package com.obrora.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 描述 ：列表对话框布局
 *
 */
public final class ListDialogBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
