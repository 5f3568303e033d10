/*
 * View binding for a list screen: a root ConstraintLayout, a RecyclerView, an app bar binding and
 * a loading-failed ViewStub. inflate builds the view tree and bind looks up each child once by id.
 * getRetryViewStub returns the stub field under a second name.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentRalriNexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView devRingRv;

  @NonNull
  public final FenvaTecAppbarBinding devRingToolbar;

  @NonNull
  public final ViewStub layoutLoadingFailed;

  /**
   * The stub comes first and the app bar last, the same order bind passes them in.
   */
  public FragmentRalriNexBinding(@NonNull ViewStub layoutLoadingFailed, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView devRingRv, @NonNull FenvaTecAppbarBinding devRingToolbar) {
    this.rootView = rootView;
    this.devRingRv = devRingRv;
    this.devRingToolbar = devRingToolbar;
    this.layoutLoadingFailed = layoutLoadingFailed;
  }

  /**
   * Returns the same object as layoutLoadingFailed.
   */
  @NonNull
  public final ViewStub getRetryViewStub() {
    return layoutLoadingFailed;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalriNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalriNexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so that bind gets the layout's root. addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_ralri_nex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalriNexBinding bind(@NonNull View rootView) {
    // The app bar is read from R.id.dev_ring_toolbar, not R.id.app_bar as in the other bindings
    // here, so the layout must carry that id.
    return new FragmentRalriNexBinding((ViewStub) rootView.findViewById(R.id.layout_loading_failed),
        (ConstraintLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.dev_ring_rv),
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.dev_ring_toolbar)));
  }
}
