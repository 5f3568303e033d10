/*
 * Declares the five views of the NVR item status overlay and the BasePlayViewModel they show,
 * leaving all binding work to a subclass. The constructor only stores the views it is given.
 */
package com.module.device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.alert.state.BasePlayViewModel;

public abstract class DeviceListNvrItemStatusBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @Bindable
  public BasePlayViewModel mViewModel;

  public DeviceListNvrItemStatusBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView iconLeft, ImageView iconRight,
      ConstraintLayout statusLayout, TextView statusText) {
    // Reserves four observable local fields, which matches the four slot ids 0 to 3 that
    // DeviceListNvrItemStatusBindingImpl registers.
    super(_bindingComponent, _root, 4);
    this.rootLayout = rootLayout;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
  }
}
