/*
 * Holds the six views of a rounded-rectangle row (two icons, an outer layout, a card and two
 * texts) and the bindable RecyclerRoundItem; the implementation class maps these views from the
 * inflated layout and fills them from the item.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.list.items.RecyclerRoundItem;

public abstract class ItemRoundRectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @Bindable
  public RecyclerRoundItem mItem;

  public ItemRoundRectBinding(Object _bindingComponent, View _root,
      ImageView leftIcon, ImageView selectIcon, LinearLayout content, ConstraintLayout card,
      TextView title, TextView subtitle) {
    // Zero observed local fields, so changes made inside the item do not trigger a rebind on their
    // own.
    super(_bindingComponent, _root, 0);
    this.leftIcon = leftIcon;
    this.selectIcon = selectIcon;
    this.content = content;
    this.card = card;
    this.title = title;
    this.subtitle = subtitle;
  }
}
