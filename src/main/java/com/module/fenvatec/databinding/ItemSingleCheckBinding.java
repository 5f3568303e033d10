/*
 * Holds a check row's icon, subtitle and title plus the bindable CheckItem; the implementation
 * sets the icon's selected state from the item's live boolean and fills the texts from its labels.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.list.items.CheckItem;

public abstract class ItemSingleCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  public CheckItem mItem;

  public ItemSingleCheckBinding(Object _bindingComponent, View _root,
      ImageView icon, TextView subtitle, TextView title) {
    // One observed local field, used for the item's LiveData.
    super(_bindingComponent, _root, 1);
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }
}
