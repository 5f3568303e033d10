/*
 * Holds a LinearLayout root with title and message texts, a header image, a label layout, a
 * divider and left and right buttons, each set once in the constructor. No bind factory exists, so
 * callers find the children and pass them in parameter order. getRoot returns the root.
 */
package com.obrora.uikit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 描述 ：消息框对话框布局
 *
 */
public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final View divideImage;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * leftButton and rightButton share a type, as do messageText and titleText, so swapped arguments
   * compile but bind the wrong views.
   */
  public MessageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button leftButton, @NonNull Button rightButton, @NonNull View divideImage,
      @NonNull ImageView headerImage, @NonNull LinearLayout labelLayout,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.divideImage = divideImage;
    this.headerImage = headerImage;
    this.labelLayout = labelLayout;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
