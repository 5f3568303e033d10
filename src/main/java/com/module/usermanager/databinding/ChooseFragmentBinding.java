package com.module.usermanager.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding whose root is a LinearLayoutCompat. The fields are final and set once by the
 * constructor.
 */
public final class ChooseFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LayoutAppbarBinding appBar;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final EditText searchInput;

  /**
   * leftIcon and rightIcon are both ImageView, so swapping them still compiles but mirrors the
   * icons.
   */
  public ChooseFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton confirmButton, @NonNull LayoutAppbarBinding appBar,
      @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.appBar = appBar;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
