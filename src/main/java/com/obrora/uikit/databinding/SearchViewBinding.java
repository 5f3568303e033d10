package com.obrora.uikit.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 描述 ：查找内容框布局
 *
 */
public final class SearchViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divideImage;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchImage;

  /**
   * Parameter order differs from field order. removeImage and searchImage are both ImageView, so
   * swapping them compiles and binds the wrong icon.
   */
  public SearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchEdit, @NonNull ImageView removeImage,
      @NonNull ImageView searchImage, @NonNull View divideImage) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.removeImage = removeImage;
    this.searchImage = searchImage;
    this.divideImage = divideImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The ConstraintLayout root is the view to attach.
    return rootView;
  }

}
