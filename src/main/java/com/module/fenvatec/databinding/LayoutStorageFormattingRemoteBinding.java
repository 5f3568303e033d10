/*
 * Binds the remote formatting-progress layout: a LinearLayout root with a storage icon, a progress
 * bar, and formatting, tips and progress texts. bind walks iv_storage, progress_view,
 * tv_formatting, tv_formatting_tips, tv_note and tv_progress in order. It throws a
 * NullPointerException naming the first one absent. The children are found below the root, never
 * at the root itself.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.fenvatec.R;

public final class LayoutStorageFormattingRemoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView storageIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView formattingText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView progressText;

  /**
   * The constructor stores all six views as given and checks nothing; bind is the path that
   * guarantees they are non-null.
   */
  public LayoutStorageFormattingRemoteBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView storageIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView formattingText, @NonNull TextView tipsText,
      @NonNull TextView progressText) {
    this.rootLayout = rootLayout;
    this.storageIcon = storageIcon;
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
  public static LayoutStorageFormattingRemoteBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_storage;
      ImageView storageIcon = ViewBindings.findChildViewById(rootView, id);
      if (storageIcon == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after iv_storage was found; if iv_storage is missing, the
      // missing-view message comes first.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.progress_view;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_formatting;
      TextView formattingText = ViewBindings.findChildViewById(rootView, id);
      if (formattingText == null) {
        break missingId;
      }

      id = R.id.tv_formatting_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // tv_note must be present for bind to succeed, though it is not passed to the constructor.
      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new LayoutStorageFormattingRemoteBinding(root, storageIcon,
          progressBar, formattingText, tipsText, progressText);
    }
    // For example, if only tv_progress is absent, five lookups succeed, id is R.id.tv_progress,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
