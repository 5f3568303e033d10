/*
 * Abstract binding for an info row with an icon, a title and a ConstraintLayout container, keeping
 * the bound InfoBtnItem in mItem. It passes one observable slot to the base binding, so a subclass
 * can watch a single observable value.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.list.items.InfoBtnItem;

public abstract class ItemInfoBtnBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @Bindable
  public InfoBtnItem mItem;

  public ItemInfoBtnBinding(View _root, ImageView icon, TextView title, ConstraintLayout container,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
    this.title = title;
    this.container = container;
    this.icon = icon;
  }
}
