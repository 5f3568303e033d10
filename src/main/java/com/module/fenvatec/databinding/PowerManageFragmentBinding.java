/*
 * Holds the views of power_manage_fragment: a ConstraintLayout root, a nested app bar binding, a
 * ViewStub for the loading-failed state, the power list RecyclerView, a status FrameLayout and a
 * CircleProgress. The inflate overloads delegate to bind. bind builds the nested
 * FenvaTecAppbarBinding from the app_bar view, so that binding's id-by-id checks apply there. The
 * other children use unchecked findViewById.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrora.uikit.progress.CircleProgress;

public final class PowerManageFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  /**
   * The field keeps the stub reference; once the stub is inflated it is replaced in the hierarchy,
   * so callers should use the view its inflate call returns.
   */
  @NonNull
  public final ViewStub layoutLoadingFailed;

  @NonNull
  public final RecyclerView powerManageRecyclerview;

  @NonNull
  public final FrameLayout powerManageStatusFl;

  @NonNull
  public final CircleProgress powerProgress;

  public PowerManageFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FenvaTecAppbarBinding appBar, @NonNull ViewStub layoutLoadingFailed,
      @NonNull RecyclerView powerManageRecyclerview, @NonNull FrameLayout powerManageStatusFl,
      @NonNull CircleProgress powerProgress) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.layoutLoadingFailed = layoutLoadingFailed;
    this.powerManageRecyclerview = powerManageRecyclerview;
    this.powerManageStatusFl = powerManageStatusFl;
    this.powerProgress = powerProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PowerManageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerManageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.power_manage_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerManageFragmentBinding bind(@NonNull View rootView) {
    // The app_bar view is passed to FenvaTecAppbarBinding.bind as its root, so it must itself be a
    // Toolbar. If app_bar is absent, findViewById returns null and the nested bind throws
    // NullPointerException. The nested lookups finish before the remaining casts run.
    return new PowerManageFragmentBinding((ConstraintLayout) rootView,
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)),
        (ViewStub) rootView.findViewById(R.id.layout_loading_failed),
        (RecyclerView) rootView.findViewById(R.id.power_manage_recyclerview),
        (FrameLayout) rootView.findViewById(R.id.power_manage_status_fl),
        (CircleProgress) rootView.findViewById(R.id.power_progress));
  }
}
