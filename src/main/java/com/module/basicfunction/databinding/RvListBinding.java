/*
 * Inflates rv_list without a parent and wraps its ConstraintLayout root and one RecyclerView.
 * inflate fails with a NullPointerException naming the resource if the recycler view is absent.
 */
package com.module.basicfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.basicfunction.R;
import com.module.basicfunction.R;

public final class RvListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public RvListBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RvListBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.rv_list, null, false);
    int id = R.id.recycler;
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
    if (recyclerView == null) {
      // The message carries the full resource name for the id, looked up from the root's
      // resources, rather than a fixed string.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout root is a ConstraintLayout.
    return new RvListBinding((ConstraintLayout) root, recyclerView);
  }
}
