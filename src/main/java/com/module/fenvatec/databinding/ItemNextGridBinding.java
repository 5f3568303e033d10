/*
 * Abstract binding for a grid cell that shows a NextItem: it holds an icon, a title, a switch, an
 * arrow and a ConstraintLayout container, and keeps the item in item. The one observable slot
 * passed to the base binding lets a subclass watch a single observable value.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.list.items.NextItem;

public abstract class ItemNextGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat switchButton;

  @Bindable
  public NextItem item;

  public ItemNextGridBinding(Object _bindingComponent, View _root,
      ImageView icon, ConstraintLayout container, ImageView arrow, TextView title,
      SwitchCompat switchButton) {
    super(_bindingComponent, _root, 1);
    this.icon = icon;
    this.container = container;
    this.arrow = arrow;
    this.title = title;
    this.switchButton = switchButton;
  }
}
