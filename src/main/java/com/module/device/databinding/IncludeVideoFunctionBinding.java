/*
 * Abstract data-binding base for a layout with a root ConstraintLayout and three ImageViews, plus
 * a bindable BasePlayViewModel field. IncludeVideoFunctionBindingImpl supplies setViewModel and
 * the logic that maps the view model's LiveData values onto these views.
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

public abstract class IncludeVideoFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @Bindable
  public BasePlayViewModel mViewModel;

  public IncludeVideoFunctionBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon) {
    // The 4 is the number of observed local fields; the subclass registers LiveData under local
    // ids 0 to 3.
    super(_bindingComponent, _root, 4);
    this.rootLayout = rootLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  public abstract void setViewModel(@Nullable BasePlayViewModel viewModel);
}
