/*
 * Abstract binding for a row with a title text and a RecyclerView list, keeping the
 * RecyclerCheckItem in mItem. It reserves no observable slot, so only a new item or a full refresh
 * rebinds it.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.list.items.RecyclerCheckItem;

public abstract class ItemListBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView list;

  @Bindable
  public RecyclerCheckItem mItem;

  public ItemListBinding(Object _bindingComponent, View _root, TextView title, RecyclerView list) {
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.list = list;
  }
}
