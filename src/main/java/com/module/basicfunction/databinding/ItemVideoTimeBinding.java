/*
 * Declares the binding for a row with a check icon and a title text, with a VideoTimeNode item and
 * a BaseActViewModel as its bindable variables. Subclasses implement both setters so that they
 * mark the binding dirty and request a rebind.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.BaseActViewModel;

import app.video.adapter.VideoTimeNode;

public abstract class ItemVideoTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected VideoTimeNode mItem;

  @Bindable
  protected BaseActViewModel mViewModel;

  public ItemVideoTimeBinding(View _root, ImageView checkIcon, TextView titleView,
      Object _bindingComponent) {
    // The 2 is the number of observable slots. The subclass uses slot 0 for the view model's
    // player state LiveData and slot 1 for the enabled LiveData inside that state.
    super(_bindingComponent, _root, 2);
    this.checkIcon = checkIcon;
    this.titleView = titleView;
  }

  /**
   * Returns the last value passed to setItem, or null before any call.
   */
  public VideoTimeNode getItem() {
      return mItem;
  }

  public abstract void setItem(@Nullable VideoTimeNode item);

  public BaseActViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable BaseActViewModel viewModel);
}
