/*
 * Declares the views and the bindable SwitchItem for a switch row, a title text and a switch,
 * which ItemSwitchBindingImpl fills in and binds.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.list.items.SwitchItem;

public abstract class ItemSwitchBinding extends ViewDataBinding {
  @Bindable
  public SwitchItem mItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat switchView;

  public ItemSwitchBinding(View _root, TextView title, SwitchCompat switchView,
      Object _bindingComponent) {
    // One observable slot is reserved, and the implementation uses it at index 0 for the item's
    // LiveData.
    super(_bindingComponent, _root, 1);
    this.title = title;
    this.switchView = switchView;
  }
}
