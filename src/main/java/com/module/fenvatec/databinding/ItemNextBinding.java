package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.list.items.NextItem;

/**
 * Binding for a navigation row with an icon, a title, a subtitle, a value text, a switch and an
 * arrow, driven by item.
 */
public abstract class ItemNextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView value;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final ImageView arrow;

  @Bindable
  public NextItem item;

  public ItemNextBinding(Object _bindingComponent, View _root,
      ImageView icon, TextView title, TextView subtitle, TextView value, SwitchCompat switchButton,
      ImageView arrow) {
    // The 1 reserves one observable field slot that the binding can watch during binding.
    super(_bindingComponent, _root, 1);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
    this.switchButton = switchButton;
    this.arrow = arrow;
  }
}
