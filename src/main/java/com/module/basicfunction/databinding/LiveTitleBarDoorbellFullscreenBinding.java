/*
 * Declares the binding for the fullscreen doorbell title bar. It holds the bar's start view, title
 * text and two end views, along with the bindable view model that subclasses store through
 * setViewModel. Callers reach the views through the fields or the accessors below.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.module.basicfunction.BasePreviewViewModel;

public abstract class LiveTitleBarDoorbellFullscreenBinding extends ViewDataBinding {
  /**
   * Subclasses read this model in executeBindings.
   */
  @Bindable
  public BasePreviewViewModel mViewModel;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivEnd2;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvTitle;

  public LiveTitleBarDoorbellFullscreenBinding(Object _bindingComponent, View _root,
      ImageView ivEnd, ImageView ivEnd2, ImageView ivStart,
      TextView tvTitle) {
    // The 2 is the number of LiveData observer slots the subclass uses, slots 0 and 1.
    super(_bindingComponent, _root, 2);
    this.ivEnd = ivEnd;
    this.ivEnd2 = ivEnd2;
    this.ivStart = ivStart;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable BasePreviewViewModel viewModel);

  // The doorbell live screen's names for the views above.
  public ImageView getIvBack() { return ivStart; }
  /**
   * Each accessor returns the same final field, so it gives the view found at construction.
   */
  public ImageView getIvSetting() { return ivEnd; }
  public ImageView getIvShare() { return ivEnd2; }
  public TextView getTitleText() { return tvTitle; }
}
