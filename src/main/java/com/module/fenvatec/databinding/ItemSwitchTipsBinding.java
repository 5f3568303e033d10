/*
 * Declares the views and the bindable SwitchWithTipsItem for a switch row with a title and a tips
 * line, which ItemSwitchTipsBindingImpl binds.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.list.items.SwitchWithTipsItem;

public abstract class ItemSwitchTipsBinding extends ViewDataBinding {
  @Bindable
  public SwitchWithTipsItem mItem;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tips;

  public ItemSwitchTipsBinding(Object _bindingComponent, View _root,
      SwitchCompat switchView, TextView title, TextView tips) {
    // One observable slot is reserved, and the implementation uses it at index 0 for the item's
    // LiveData.
    super(_bindingComponent, _root, 1);
    this.switchView = switchView;
    this.title = title;
    this.tips = tips;
  }
}
