/*
 * Declares the views and the bindable SettingSwitchNode for a settings switch row, a switch and a
 * title, which ItemSwitchLayoutBindingImpl binds.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import personcenter.setting.SettingSwitchNode;

public abstract class ItemSwitchLayoutBinding extends ViewDataBinding {
  @Bindable
  public SettingSwitchNode mItem;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView title;

  public ItemSwitchLayoutBinding(View _root, TextView title, SwitchCompat switchView,
      Object _bindingComponent) {
    // Reserves one observable slot; index 0 is the only one the implementation registers.
    super(_bindingComponent, _root, 1);
    this.switchView = switchView;
    this.title = title;
  }
}
