/*
 * Holds the views of a node list row, a text label and a nested RecyclerView, plus the bindable
 * node item whose label the implementation class renders into the text view.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.list.items.RecyclerNodeCheckItem;

public abstract class ItemNodeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @NonNull
  public final RecyclerView list;

  @Bindable
  public RecyclerNodeCheckItem mNode;

  public ItemNodeListBinding(Object _bindingComponent, View _root,
      TextView text, RecyclerView list) {
    // Zero observed local fields, so nothing inside the node is watched for changes.
    super(_bindingComponent, _root, 0);
    this.text = text;
    this.list = list;
  }
}
