/*
 * Gives typed access to two buttons and a ConstraintLayout of the searching-empty layout.
 * Inflating passes the new root to bind, which looks up all three views by id below that root.
 * getRoot then returns the root_layout view found there, not the view that bind received.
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

import com.google.android.material.button.MaterialButton;

/**
 * Holds the layout's ConstraintLayout root_layout and two buttons, and getRoot returns root_layout.
 */
public final class LayoutSearchingEmptyBinding implements ViewBinding {
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutSearchingEmptyBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull MaterialButton firstButton,
                                       @NonNull MaterialButton secondButton) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static LayoutSearchingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchingEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching happens on the
    // next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_searching_empty, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Looks each view up by id; a missing one fails with its resource name. */
  @NonNull
  public static LayoutSearchingEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order first_button, second_button, root_layout, and id keeps the one
    // being tried. The first view that is missing is the one named in the exception.
    missingId: {
      id = R.id.first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) break missingId;
      id = R.id.second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) break missingId;
      // This id is searched among the descendants of rootView, like the buttons, so rootView
      // itself is not matched by this lookup.
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) break missingId;
      return new LayoutSearchingEmptyBinding(rootLayout, firstButton, secondButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
