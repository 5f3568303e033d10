/*
 * Binds the snapshot view layout, a CardView root holding an image and a label. inflate creates
 * the tree detached, adds it to the parent only when asked, and hands it to bind. bind requires
 * both children and otherwise throws a NullPointerException naming the first missing id.
 */
package com.module.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.base.R;

public final class LayoutSnapshotViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView label;

  public LayoutSnapshotViewBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull CardView card, @NonNull TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.card = card;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnapshotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent for the explicit addView.
    View root = inflater.inflate(R.layout.layout_snapshot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnapshotViewBinding bind(@NonNull View rootView) {
    // The image is checked first, so when both children are missing the error names the image id.
    int id = R.id.image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image != null) {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label != null) {
        // The root is itself the card, so the same object fills both rootView and card.
        CardView card = (CardView) rootView;
        return new LayoutSnapshotViewBinding(card, image, card, label);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
