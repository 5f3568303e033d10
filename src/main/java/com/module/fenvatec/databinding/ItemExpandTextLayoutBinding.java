/*
 * Abstract binding for a row with a title text, a content text and an icon. It declares no
 * bindable variable and reserves no observable slot, so the implementation alone decides what the
 * views show.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemExpandTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView icon;

  public ItemExpandTextLayoutBinding(View _root, ImageView icon, TextView titleText, TextView contentText,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.contentText = contentText;
    this.icon = icon;
  }
}
