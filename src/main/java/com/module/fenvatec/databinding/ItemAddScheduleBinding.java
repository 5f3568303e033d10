/*
 * Abstract data binding for a list item that has one add button and a bindable schedule item;
 * subclasses supply the binding logic.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.list.items.ScheduleBtnItem;

public abstract class ItemAddScheduleBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @Bindable
  public ScheduleBtnItem schedule;

  public ItemAddScheduleBinding(Object _bindingComponent, View _root, Button addButton) {
    // The 0 tells ViewDataBinding that this layout observes no local fields.
    super(_bindingComponent, _root, 0);
    this.addButton = addButton;
  }
}
