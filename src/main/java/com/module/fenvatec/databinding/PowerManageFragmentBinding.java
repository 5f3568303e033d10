package com.module.fenvatec.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrora.uikit.progress.CircleProgress;

/**
 * Views of the power management screen. The app bar is held as a nested binding rather than as
 * separate fields.
 */
public final class PowerManageFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * App bar views are reached through this nested binding, not through fields of this class.
   */
  @NonNull
  public final FenvaTecAppbarBinding appbar;

  /**
   * Once inflated, a ViewStub removes itself from its parent, so after that this reference points
   * to a detached view.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CircleProgress circleProgress;

  public PowerManageFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FenvaTecAppbarBinding appbar, @NonNull ViewStub stub,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout container,
      @NonNull CircleProgress circleProgress) {
    this.rootLayout = rootLayout;
    this.appbar = appbar;
    this.stub = stub;
    this.recyclerView = recyclerView;
    this.container = container;
    this.circleProgress = circleProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
