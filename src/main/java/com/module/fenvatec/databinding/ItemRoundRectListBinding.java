/*
 * Holds only the RecyclerView of a rounded-rectangle list row; the binding declares no variables
 * and watches no fields.
 */
package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemRoundRectListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  public ItemRoundRectListBinding(Object _bindingComponent, View _root,
      RecyclerView list) {
    super(_bindingComponent, _root, 0);
    this.list = list;
  }
}
