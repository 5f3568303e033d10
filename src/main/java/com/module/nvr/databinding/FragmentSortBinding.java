/*
 * Holds the view references of a screen made of a toolbar and a list, created by inflating one
 * layout and looking up both children by id.
 */
package com.module.nvr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.module.nvr.R;

public final class FragmentSortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentSortBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }


  @NonNull
  public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the parent supplies the layout params, then added
    // by hand only when asked and a parent exists; with a null parent nothing is attached.
    View root = inflater.inflate(R.layout.fragment_sort, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The root is cast to ConstraintLayout, and the list is looked up by rv_channel_list rather
    // than by a name matching its field.
    return new FragmentSortBinding((ConstraintLayout) root,
        root.findViewById(R.id.rv_channel_list), root.findViewById(R.id.toolbar));
  }
}
