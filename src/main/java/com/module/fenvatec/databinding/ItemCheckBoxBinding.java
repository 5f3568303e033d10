/*
 * Declares the abstract binding for a row with one check box, keeping the bound CheckItem in item
 * and passing one observable slot to the base binding.
 */
package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.list.items.CheckItem;

public abstract class ItemCheckBoxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @Bindable
  public CheckItem item;

  public ItemCheckBoxBinding(Object _bindingComponent, View _root, AppCompatCheckBox checkBox) {
    super(_bindingComponent, _root, 1);
    this.checkBox = checkBox;
  }
}
