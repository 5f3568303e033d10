/*
 * Holds two images and two title texts from a ConstraintLayout root as final fields. bind looks up
 * iv_pic1, iv_pic2, tv_guide_title1 and tv_guide_title2 in that order. It stops at the first
 * absent one and throws a NullPointerException carrying its resource name. When all four exist, it
 * casts the root and calls the constructor, and getRoot returns that root.
 */
package com.obrora.uikit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obrora.uikit.R;

public final class GuidePageViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final TextView tvGuideTitle1;

  @NonNull
  public final TextView tvGuideTitle2;

  /**
   * ivPic1 and ivPic2 are both ImageView, and tvGuideTitle1 and tvGuideTitle2 are both
   * TextView. Argument order must follow this signature or the views silently swap.
   */
  public GuidePageViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic1,
      @NonNull ImageView ivPic2, @NonNull TextView tvGuideTitle1,
      @NonNull TextView tvGuideTitle2) {
    this.rootView = rootView;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.tvGuideTitle1 = tvGuideTitle1;
    this.tvGuideTitle2 = tvGuideTitle2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePageViewBinding bind(@NonNull View rootView) {
    // every listed child must exist; the id of the first missing one is reported
    int id;
    // A break leaves id on the absent child. If only tv_guide_title2 is absent, the three earlier
    // lookups succeed and the message names tv_guide_title2.
    missingId: {
      id = R.id.iv_pic1;
      ImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      ImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.tv_guide_title1;
      TextView tvGuideTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_guide_title2;
      TextView tvGuideTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle2 == null) {
        break missingId;
      }

      // The argument order here matches the constructor for the two ImageViews and the two
      // TextViews, pair by pair.
      return new GuidePageViewBinding((ConstraintLayout) rootView, ivPic1, ivPic2, tvGuideTitle1, tvGuideTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
