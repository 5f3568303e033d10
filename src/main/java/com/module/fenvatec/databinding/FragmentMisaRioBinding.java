package com.module.fenvatec.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the intrusion detection screen. A switch, divider and list sit inside clContent
 * under the root.
 */
public final class FragmentMisaRioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final ViewStub viewStub;

  /**
   * rootView and clContent are both ConstraintLayouts, so swapping them still compiles. Keep root
   * before content.
   */
  public FragmentMisaRioBinding(@NonNull View divider, @NonNull ViewStub viewStub,
      @NonNull SwitchCompat switchCompat, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RecyclerView recyclerView,
      @NonNull FenvaTecAppbarBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clContent = clContent;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.switchCompat = switchCompat;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer layout, not clContent.
    return rootView;
  }
}
