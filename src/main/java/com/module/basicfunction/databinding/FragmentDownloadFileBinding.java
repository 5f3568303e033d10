/*
 * Declares the abstract data binding for the download-file screen. It holds nine view references:
 * two layouts, a relative layout, title and tip texts, a file RecyclerView, and cancel, empty and
 * null icons. A BaseDownloadFileViewModel is bound through the abstract setViewModel and read back
 * with getViewModel.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.basicfunction.viewmodel.BaseDownloadFileViewModel;

public abstract class FragmentDownloadFileBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final ImageView nullIcon;

  @NonNull
  public final TextView tipText;

  /**
   * Protected, so code outside the package and its subclasses reaches the model only through
   * getViewModel and setViewModel.
   */
  @Bindable
  protected BaseDownloadFileViewModel mViewModel;

  public FragmentDownloadFileBinding(Object _bindingComponent, View _root,
      RelativeLayout relativeLayout, ConstraintLayout contentLayout, TextView titleText,
      ImageView cancelIcon, ImageView emptyIcon, RecyclerView fileList, ConstraintLayout listLayout,
      ImageView nullIcon, TextView tipText) {
    // 8 is the number of observable fields the base class reserves listener slots for. Local field
    // ids used by a subclass must stay below it.
    super(_bindingComponent, _root, 8);
    this.relativeLayout = relativeLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.cancelIcon = cancelIcon;
    this.emptyIcon = emptyIcon;
    this.fileList = fileList;
    this.listLayout = listLayout;
    this.nullIcon = nullIcon;
    this.tipText = tipText;
  }

  public BaseDownloadFileViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable BaseDownloadFileViewModel viewModel);
}
