package com.obrora.uikit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 描述 ：菜单对话框布局
 *
 */
public final class MenuDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * divider is typed as plain View, so it has no ImageView methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  /**
   * rootLayout and contentLayout are separate LinearLayout arguments of the same type as rootView,
   * and firstButton and secondButton are paired the same way. A reordered call compiles but binds
   * the wrong views.
   */
  public MenuDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull View divider,
      @NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView itemList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
