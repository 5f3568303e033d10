/*
 * Holds the views of the filter menu layout: a close icon, the filter RecyclerView and a search
 * button under a ConstraintLayout root. bind looks up each child by ID in order. As soon as one is
 * absent, it leaves the labeled block and throws a NullPointerException naming that resource. When
 * all three are found, it casts the root to ConstraintLayout and wraps the views. getRvFilter and
 * getBtnConfirm return the same list and button as filterRv and search.
 */
package com.module.basicfunction.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.module.basicfunction.R;

public final class FilterMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView filterRv;

  @NonNull
  public final MaterialButton search;

  public FilterMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView filterRv, @NonNull MaterialButton search) {
    this.rootView = rootView;
    this.close = close;
    this.filterRv = filterRv;
    this.search = search;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMenuBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried. After a break, it therefore names the view that was
    // absent.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.filter_rv;
      RecyclerView filterRv = ViewBindings.findChildViewById(rootView, id);
      if (filterRv == null) {
        break missingId;
      }

      id = R.id.search;
      MaterialButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FilterMenuBinding((ConstraintLayout) rootView, close, filterRv, search);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The names the filter dialog uses for the list and the confirm button.
  public RecyclerView getRvFilter() { return filterRv; }
  public MaterialButton getBtnConfirm() { return search; }
}
