/*
 * Declares the data-binding base for a layout with a ConstraintLayout root and three alarm icons,
 * plus the view model variable that the generated subclass reads. setViewModel is abstract so the
 * subclass can mark its own dirty bit and schedule a rebind.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.alert.state.BasePlayViewModel;

public abstract class LayoutAlarmInclude2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @Bindable
  public BasePlayViewModel mViewModel;

  public LayoutAlarmInclude2Binding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView iconFirst, ImageView iconSecond, ImageView iconThird) {
    // 3 is the number of observable local fields the subclass registers, under ids 0 to 2.
    super(_bindingComponent, _root, 3);
    this.rootLayout = rootLayout;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
  }

  public abstract void setViewModel(@Nullable BasePlayViewModel viewModel);
}
