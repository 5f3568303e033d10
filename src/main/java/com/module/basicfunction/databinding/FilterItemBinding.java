/*
 * Declares the data-binding holder for one filter row: a label and an icon view plus the bound
 * FilterItem. Subclasses store the item through setItem, and getItem reads the field back.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.devicesettings.ui.FilterItem;

public abstract class FilterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView icon;

  @Bindable
  public FilterItem mItem;

  /**
   * Takes the icon before the label, the reverse of the field order. Callers must pass the views
   * in this order. The 0 given to the base class means no observable fields are tracked.
   */
  public FilterItemBinding(View _root, ImageView icon, TextView label, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.label = label;
    this.icon = icon;
  }

  public abstract void setItem(@Nullable FilterItem item);

  public FilterItem getItem() {
    return mItem;
  }
}
