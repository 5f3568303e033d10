/*
 * Binds the picture-preview layout to one PhotoView inside a ConstraintLayout root. inflate loads
 * fragment_picture_preview and calls bind. bind looks up the view under pv_preview and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.module.device.databinding;

import com.module.device.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uk.co.senab.photoview.PhotoView;

public final class FragmentPicturePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stored under the name photoView, although bind finds it by the id pv_preview.
   */
  @NonNull
  public final PhotoView photoView;

  public FragmentPicturePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicturePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView runs only when attachToParent is true, and then it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_picture_preview, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static FragmentPicturePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pv_preview;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) break missingId;
      // The root is cast to ConstraintLayout, so a layout with another root type fails here.
      return new FragmentPicturePreviewBinding((ConstraintLayout) rootView, photoView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
