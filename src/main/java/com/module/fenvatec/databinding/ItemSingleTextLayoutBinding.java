/*
 * Exposes the title, subtitle and icon of a single-text row as fields, with no bindable variable.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSingleTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView icon;

  public ItemSingleTextLayoutBinding(Object _bindingComponent, View _root,
      TextView title, TextView subtitle, ImageView icon) {
    // Zero observed local fields, so nothing in this binding triggers rebinds through observation.
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
  }
}
