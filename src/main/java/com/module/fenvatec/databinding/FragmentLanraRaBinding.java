/*
 * Holds direct references to the views of a screen with an app bar, a list with an empty-state
 * view, a sound switch and a view stub, all found beforehand by the caller.
 */
package com.module.fenvatec.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentLanraRaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appbar;

  @NonNull
  public final ViewStub viewStub;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat soundSwitch;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Parameter order differs from field order: the empty view and stub come first and the app bar
   * last. The two ConstraintLayout parameters sit side by side, so swapping them still compiles.
   */
  public FragmentLanraRaBinding(@NonNull View emptyView, @NonNull ViewStub viewStub,
      @NonNull SwitchCompat soundSwitch, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull RecyclerView recyclerView,
      @NonNull FenvaTecAppbarBinding appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.viewStub = viewStub;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.soundSwitch = soundSwitch;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, the outer layout, not the inner content layout.
    return rootView;
  }
}
