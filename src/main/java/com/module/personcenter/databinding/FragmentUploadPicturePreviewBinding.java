/*
 * Inflates fragment_upload_picture_preview and binds its top bar and pager. bind finds
 * preview_top_bar and then view_pager, binds the top bar through FeedbackPreviewTopBarBinding, and
 * wraps both with the root LinearLayout. getPreviewTopBar returns the same nested binding as
 * topBar.
 */
package com.module.personcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.module.personcenter.R;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentUploadPicturePreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, not the top bar view; its root is the view found under preview_top_bar.
   */
  @NonNull
  public final FeedbackPreviewTopBarBinding topBar;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentUploadPicturePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FeedbackPreviewTopBarBinding topBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The top bar under the name UploadPicturePreviewFragment uses. */
  @NonNull
  public FeedbackPreviewTopBarBinding getPreviewTopBar() {
    return topBar;
  }

  @NonNull
  public static FragmentUploadPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upload_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadPicturePreviewBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the error after the nest names whichever one was missing
    // first.
    int id = R.id.preview_top_bar;
    View topBarView = ViewBindings.findChildViewById(rootView, id);
    if (topBarView != null) {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager != null) {
        // The nested bind runs only after both lookups succeed, and it may itself throw naming
        // iv_back, iv_delete or tv_title.
        return new FragmentUploadPicturePreviewBinding((LinearLayout) rootView,
            FeedbackPreviewTopBarBinding.bind(topBarView), viewPager);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
