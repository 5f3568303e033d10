/*
 * View binding for a settings list screen: a root ConstraintLayout, an app bar, a RecyclerView and
 * a ViewStub. inflate makes the view tree and bind looks up each child once by id, casting it to
 * its field's type.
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

public final class FragmentLanlaNexSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewStub viewStub;

  /**
   * The parameter order stub, root, list, app bar differs from the field order, and bind follows
   * the parameters.
   */
  public FragmentLanlaNexSettingsBinding(@NonNull ViewStub viewStub,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull FenvaTecAppbarBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanlaNexSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanlaNexSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so that bind gets the layout's root rather than the parent. addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_lanla_nex_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanlaNexSettingsBinding bind(@NonNull View rootView) {
    // A view of another type under one of these ids makes its cast throw ClassCastException.
    return new FragmentLanlaNexSettingsBinding((ViewStub) rootView.findViewById(R.id.view_stub),
        (ConstraintLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.recycler_view),
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)));
  }
}
