/*
 * Declares the text view and the bindable TextItem for a plain text row that ItemTextBindingImpl
 * binds. The zero passed to the base constructor means no observable fields are tracked.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.list.items.TextItem;

public abstract class ItemTextBinding extends ViewDataBinding {
  @Bindable
  public TextItem mItem;

  @NonNull
  public final TextView text;

  public ItemTextBinding(Object _bindingComponent, View _root, TextView text) {
    super(_bindingComponent, _root, 0);
    this.text = text;
  }
}
