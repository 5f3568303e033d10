/*
 * View binding for the LED status screen: a root ConstraintLayout, an app bar, a RecyclerView and
 * a ViewStub. bind finds each child once by id. getLayoutLoadingFailed returns the viewStub field
 * under a second name.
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

public final class FragmentLedStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final ViewStub viewStub;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The stub comes first and the app bar last, which is the order bind uses.
   */
  public FragmentLedStatusBinding(@NonNull ViewStub viewStub, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FenvaTecAppbarBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.viewStub = viewStub;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLedStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLedStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so that bind receives the layout's root. The parent only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_led_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLedStatusBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout. A wrongly typed view under any id throws
    // ClassCastException.
    return new FragmentLedStatusBinding((ViewStub) rootView.findViewById(R.id.view_stub),
        (ConstraintLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.recycler_view),
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)));
  }

  /** The loading-failed stub, under the name the status fragment uses. */
  @NonNull
  public ViewStub getLayoutLoadingFailed() {
    return viewStub;
  }
}
