/*
 * Abstract binding for an expandable row that holds the icon and title views and keeps the
 * ExpandableItem in mItem for the implementation to read when it rebinds. It reserves no
 * observable slot.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import personcenter.setting.ExpandableItem;

public abstract class ItemExpandLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @Bindable
  public ExpandableItem mItem;

  public ItemExpandLayoutBinding(View _root, ImageView icon, TextView title, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.title = title;
  }
}
