/*
 * Binding base for a schedule row: subclasses receive the four views already located from the
 * inflated layout and read the bindable schedule item to fill them.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.list.items.ScheduleItem;

/**
 * Schedule row binding: a toggle, a container, two texts, and the bound ScheduleItem in schedule.
 */
public abstract class ItemScheduleListBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @Bindable
  public ScheduleItem schedule;

  public ItemScheduleListBinding(Object _bindingComponent, View _root,
      SwitchCompat toggle, ConstraintLayout container, TextView title, TextView subtitle) {
    // Reserves one observed local field, so one observable value can trigger rebinds when it
    // changes.
    super(_bindingComponent, _root, 1);
    this.toggle = toggle;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }
}
