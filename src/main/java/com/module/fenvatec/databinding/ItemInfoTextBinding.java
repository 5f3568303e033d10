/*
 * Abstract binding for a row with two texts, title and content, keeping the InfoTextItem in mItem.
 * The implementation uses the one observable slot for the item's LiveData.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.list.items.InfoTextItem;

public abstract class ItemInfoTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  @Bindable
  public InfoTextItem mItem;

  public ItemInfoTextBinding(Object _bindingComponent, View _root, TextView title, TextView content) {
    super(_bindingComponent, _root, 1);
    this.title = title;
    this.content = content;
  }
}
