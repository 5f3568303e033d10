/*
 * View binding for a screen with a root ConstraintLayout, an app bar, a content ConstraintLayout,
 * a divider, a RecyclerView, a SwitchCompat and a ViewStub. inflate builds the view tree and bind
 * finds each child once by id. The fields keep those references for as long as the binding lives.
 */
package com.module.fenvatec.databinding;

import com.module.fenvatec.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentElbeRoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Typed only as View, so any kind of view under R.id.divider is accepted without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final ViewStub viewStub;

  /**
   * rootView and clContent are the fourth and fifth parameters and are both ConstraintLayouts, so
   * a call that swaps them still compiles. Keep the order bind uses.
   */
  public FragmentElbeRoBinding(@NonNull View divider, @NonNull ViewStub viewStub,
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
    return rootView;
  }

  @NonNull
  public static FragmentElbeRoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElbeRoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so that bind gets the layout's root. addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_elbe_ro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElbeRoBinding bind(@NonNull View rootView) {
    // The divider is the only lookup without a cast. Each of the others throws ClassCastException
    // if its id holds another view type.
    return new FragmentElbeRoBinding(rootView.findViewById(R.id.divider),
        (ViewStub) rootView.findViewById(R.id.view_stub),
        (SwitchCompat) rootView.findViewById(R.id.switch_compat),
        (ConstraintLayout) rootView,
        (ConstraintLayout) rootView.findViewById(R.id.cl_content),
        (RecyclerView) rootView.findViewById(R.id.recycler_view),
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)));
  }
}
