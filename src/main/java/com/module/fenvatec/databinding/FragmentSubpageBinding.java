/*
 * Inflates and binds a sub page layout: an app bar, a list and a stub for a loading-failed layout.
 * The inflate overloads inflate detached and add the root to the parent only on request, after
 * which bind looks up each child by id. getTvTip searches the tree for the tip text when called.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSubpageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final ViewStub layoutLoadingFailed;

  @NonNull
  public final RecyclerView subpageRv;

  /**
   * The stub comes first and the app bar last, unlike the field order; bind passes its arguments
   * in this order.
   */
  public FragmentSubpageBinding(@NonNull ViewStub layoutLoadingFailed, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView subpageRv, @NonNull FenvaTecAppbarBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutLoadingFailed = layoutLoadingFailed;
    this.subpageRv = subpageRv;
  }

  /** The tip text of the sub page. */
  @NonNull
  public final TextView getTvTip() {
    // Searches the whole tree on each call instead of keeping a reference, so it finds whichever
    // view has that id at call time, and findViewById gives null when there is none.
    return rootView.findViewById(R.id.tv_tip);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand when asked, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_subpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubpageBinding bind(@NonNull View rootView) {
    // Arguments match the constructor: stub, root, list, then the app bar wrapped in its own
    // binding.
    return new FragmentSubpageBinding((ViewStub) rootView.findViewById(R.id.layout_loading_failed),
        (ConstraintLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.subpage_rv),
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)));
  }
}
