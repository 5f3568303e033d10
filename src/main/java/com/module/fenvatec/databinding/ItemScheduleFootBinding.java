/*
 * Exposes only the footer ConstraintLayout of the schedule list as a field, with no bindable
 * variables.
 */
package com.module.fenvatec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemScheduleFootBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout footer;

  public ItemScheduleFootBinding(Object _bindingComponent, View _root,
      ConstraintLayout footer) {
    // Zero observed local fields.
    super(_bindingComponent, _root, 0);
    this.footer = footer;
  }
}
