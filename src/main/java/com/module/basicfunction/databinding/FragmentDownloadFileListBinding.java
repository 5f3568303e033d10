/*
 * Declares the abstract data binding for the download file list layout. It exposes the file
 * RecyclerView, a cancel icon, an empty-state icon and a tip text, and keeps the bound
 * BaseDownloadFileViewModel. The implementation provides setViewModel.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.basicfunction.viewmodel.BaseDownloadFileViewModel;

public abstract class FragmentDownloadFileListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView tipText;

  /**
   * Public, but writing it directly skips setViewModel's dirty bit and rebind request, so the
   * views do not update.
   */
  @Bindable
  public BaseDownloadFileViewModel mViewModel;

  public FragmentDownloadFileListBinding(Object _bindingComponent, View _root,
      RecyclerView fileList, ImageView cancelIcon, ImageView emptyIcon,
      TextView tipText) {
    // One observable slot, used by the implementation for the view model's loading flag LiveData.
    super(_bindingComponent, _root, 1);
    this.fileList = fileList;
    this.cancelIcon = cancelIcon;
    this.emptyIcon = emptyIcon;
    this.tipText = tipText;
  }

  public abstract void setViewModel(@Nullable BaseDownloadFileViewModel viewModel);

  public BaseDownloadFileViewModel getViewModel() {
    return mViewModel;
  }
}
