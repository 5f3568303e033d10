/*
 * Holds the views of layout_storage_format_finish: a RelativeLayout root with an icon, a tip text
 * and a finish button. The inflate overloads delegate to bind, which reads the children with
 * findViewById and makes no presence checks, so an absent id leaves its field null.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LayoutStorageFormatFinishBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final MaterialButton finishButton;

  public LayoutStorageFormatFinishBinding(@NonNull RelativeLayout rootLayout,
      @NonNull MaterialButton gotIt, @NonNull ImageView icon, @NonNull TextView tipText,
      @NonNull MaterialButton finishButton) {
    this.finishButton = finishButton;
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutStorageFormatFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStorageFormatFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so the binding is built on the layout root; attaching is
    // done separately by addView when asked.
    View root = inflater.inflate(R.layout.layout_storage_format_finish, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStorageFormatFinishBinding bind(@NonNull View rootView) {
    // Lookups run in argument order before the constructor runs; a view of the wrong type under
    // any of these ids, or a root that is not a RelativeLayout, throws ClassCastException.
    return new LayoutStorageFormatFinishBinding((RelativeLayout) rootView,
        (MaterialButton) rootView.findViewById(R.id.got_it),
        (ImageView) rootView.findViewById(R.id.icon),
        (TextView) rootView.findViewById(R.id.tip_text),
        (MaterialButton) rootView.findViewById(R.id.finish_button));
  }
}
