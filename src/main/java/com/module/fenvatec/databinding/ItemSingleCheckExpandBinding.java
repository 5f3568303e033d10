/*
 * Holds the seven views of the expandable check row, each set once in the protected constructor,
 * and the item they show. The views are final, while item is a mutable bindable field that a
 * subclass binds into them.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.list.items.CheckExpandItem;

/**
 * The expandable check row (item_single_check_expand), bound to a CheckExpandItem.
 */
public abstract class ItemSingleCheckExpandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView checkStatusView;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ImageView headTab;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView subLabelView;

  /**
   * Null until it is set, since the constructor leaves it alone.
   */
  @Bindable
  @Nullable
  public CheckExpandItem item;

  /**
   * Subclasses pass the views in this fixed order; swapping two of the same type, such as the four
   * ImageViews, still compiles but wires the wrong view.
   */
  protected ItemSingleCheckExpandBinding(Object _bindingComponent, View _root,
      ImageView checkIcon, ImageView checkStatusView, ImageView expandIcon, ImageView headTab,
      ConstraintLayout container, TextView labelView, TextView subLabelView) {
    // One observed local field: the item's liveData.
    super(_bindingComponent, _root, 1);
    this.checkIcon = checkIcon;
    this.checkStatusView = checkStatusView;
    this.expandIcon = expandIcon;
    this.headTab = headTab;
    this.container = container;
    this.labelView = labelView;
    this.subLabelView = subLabelView;
  }
}
