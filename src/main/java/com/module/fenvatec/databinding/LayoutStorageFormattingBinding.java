/*
 * Holds the views of layout_storage_formatting: a LinearLayout root with a progress bar and
 * formatting, tips and progress texts. inflate always inflates without attaching, adds the root to
 * parent itself when asked, and then hands the root to bind. bind fills the fields with unchecked
 * findViewById lookups.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutStorageFormattingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView formattingText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView progressText;

  public LayoutStorageFormattingBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView storageIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView formattingText, @NonNull TextView tipsText,
      @NonNull TextView progressText) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.formattingText = formattingText;
    this.tipsText = tipsText;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutStorageFormattingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStorageFormattingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when parent is given, so the inflater returns the layout root,
    // not parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_storage_formatting, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStorageFormattingBinding bind(@NonNull View rootView) {
    // The storage_icon lookup still runs its ImageView cast, so a view of another type under that
    // id makes bind throw ClassCastException; the root must be a LinearLayout.
    return new LayoutStorageFormattingBinding((LinearLayout) rootView,
        (ImageView) rootView.findViewById(R.id.storage_icon),
        (ProgressBar) rootView.findViewById(R.id.progress_bar),
        (TextView) rootView.findViewById(R.id.formatting_text),
        (TextView) rootView.findViewById(R.id.tips_text),
        (TextView) rootView.findViewById(R.id.progress_text));
  }
}
