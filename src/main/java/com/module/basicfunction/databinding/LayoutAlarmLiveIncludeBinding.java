/*
 * Declares the binding for a layout with a root ConstraintLayout and three ImageViews, with a
 * BasePreviewViewModel as its one bindable variable. The concrete subclass finds the views, passes
 * them to this constructor and implements setViewModel.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.BasePreviewViewModel;

public abstract class LayoutAlarmLiveIncludeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @Bindable
  protected BasePreviewViewModel mViewModel;

  public LayoutAlarmLiveIncludeBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon) {
    // The 3 reserves three observable slots for LiveData the subclass registers from the view
    // model.
    super(_bindingComponent, _root, 3);
    // Each view reference is final and assigned once here from views the subclass has already
    // found.
    this.rootLayout = rootLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  /**
   * Returns the last view model set, or null before setViewModel is called.
   */
  public BasePreviewViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable BasePreviewViewModel viewModel);
}
