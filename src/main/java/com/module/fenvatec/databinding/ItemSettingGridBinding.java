/*
 * Exposes the settings grid's RecyclerView as its only field, with no bindable variable and no
 * observed field.
 */
package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemSettingGridBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView grid;

  public ItemSettingGridBinding(Object _bindingComponent, View _root,
      RecyclerView grid) {
    super(_bindingComponent, _root, 0);
    this.grid = grid;
  }
}
