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
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  /**
   * divideImage is typed as plain View, so it has no ImageView methods without a cast.
   */
  @NonNull
  public final View divideImage;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView listMenu;

  @NonNull
  public final TextView titleText;

  /**
   * headLayout and headerLayout are separate LinearLayout arguments of the same type as rootView,
   * and leftButton and rightButton are paired the same way. A reordered call compiles but binds
   * the wrong views.
   */
  public MenuDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button leftButton, @NonNull Button rightButton, @NonNull View divideImage,
      @NonNull LinearLayout headLayout, @NonNull ImageView headerImage,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView listMenu,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.divideImage = divideImage;
    this.headLayout = headLayout;
    this.headerImage = headerImage;
    this.headerLayout = headerLayout;
    this.listMenu = listMenu;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
