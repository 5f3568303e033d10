/*
 * Holds direct references to the upgrade-state screen's root ConstraintLayout, its RecyclerView
 * and its Toolbar. inflate builds the layout, looks both children up by id and fails fast if
 * either is absent, so every field of a returned binding is non-null. It does no observation or
 * rebinding; callers work with the views directly.
 */
package com.module.basicfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.basicfunction.R;

public final class FragmentUpgradeStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentUpgradeStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attachment happens
    // below, once.
    View root = inflater.inflate(R.layout.fragment_upgrade_state, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
    Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
    // A layout variant lacking either id fails here at inflation time rather than later at first
    // use.
    if (recyclerView == null || toolbar == null) {
      throw new NullPointerException("Missing required view in fragment_upgrade_state");
    }
    // The cast requires the layout's root element to be a ConstraintLayout.
    return new FragmentUpgradeStateBinding((ConstraintLayout) root, recyclerView, toolbar);
  }
}
