/*
 * Abstract binding for a row with one title text view, keeping the InfoTitleItem in mItem and
 * reserving no observable slot.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.list.items.InfoTitleItem;

public abstract class ItemInfoTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  public InfoTitleItem mItem;

  public ItemInfoTitleBinding(Object _bindingComponent, View _root, TextView title) {
    super(_bindingComponent, _root, 0);
    this.title = title;
  }
}
