/*
 * Holds the views of the message toolbar layout: a Toolbar root with three image views and title
 * and subtitle text. bind looks the five children up one by one and builds the holder only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id.
 * MessageManagerFragmentBinding calls bind on its included toolbar view.
 */
package com.client.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.client.message.R;

public final class LayoutMessageToolbarBinding implements ViewBinding {

  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Only stores the views it is given and checks nothing, so callers other than bind must pass the
   * matching children themselves.
   */
  public LayoutMessageToolbarBinding(@NonNull Toolbar rootView,
      @NonNull ImageView ivBack, @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivAction,
      @NonNull TextView tvTitle, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.ivAction = ivAction;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageToolbarBinding bind(@NonNull View rootView) {
    // id names the first missing view if a lookup fails.
    int id = R.id.iv_back;
    // Each lookup runs only if the previous one found its view. If ivAvatar is missing, for
    // instance, id stays R.id.iv_avatar and the remaining three lookups are skipped.
    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack != null) {
      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar != null) {
        id = R.id.iv_action;
        ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
        if (ivAction != null) {
          id = R.id.tv_title;
          TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
          if (tvTitle != null) {
            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle != null) {
              // The root is cast to Toolbar, so a root of any other type fails with a
              // ClassCastException rather than the missing-view error.
              return new LayoutMessageToolbarBinding((Toolbar) rootView, ivBack, ivAvatar, ivAction,
                  tvTitle, tvSubtitle);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
