package com.module.personcenter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as the person-center fragment binding, but with a LinearLayout root.
 */
public final class TermsConditionFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PersonCenterAppbarBinding appbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the arguments without checking them.
   */
  public TermsConditionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PersonCenterAppbarBinding appbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
