/*
 * Holds a setting section's title TextView and nested RecyclerView, plus the bindable
 * RecyclerListItem whose label the implementation shows as the title.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.list.items.RecyclerListItem;

public abstract class ItemSettingListBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView list;

  @Bindable
  public RecyclerListItem mSetting;

  public ItemSettingListBinding(Object _bindingComponent, View _root,
      TextView title, RecyclerView list) {
    // No observed local fields, so label changes inside the item are not watched.
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.list = list;
  }
}
