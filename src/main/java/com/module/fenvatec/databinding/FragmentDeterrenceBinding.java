/*
 * View binding for the deterrence screen: a root ConstraintLayout, an included app bar, a
 * RecyclerView and a loading-failed ViewStub. inflate builds the view tree and passes it to bind,
 * which looks up each child once by id and stores it. getViewStub returns the stub field under a
 * second name.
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

public final class FragmentDeterrenceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final RecyclerView deterrenceRv;

  @NonNull
  public final ViewStub layoutLoadingFailed;

  /**
   * The constructor takes the stub first and the app bar last, unlike the field order. bind
   * follows the parameter order.
   */
  public FragmentDeterrenceBinding(@NonNull ViewStub layoutLoadingFailed, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deterrenceRv, @NonNull FenvaTecAppbarBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.deterrenceRv = deterrenceRv;
    this.layoutLoadingFailed = layoutLoadingFailed;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeterrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeterrenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach stays false so that bind gets the layout's own root. The parent only supplies layout
    // params, and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.fragment_deterrence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeterrenceBinding bind(@NonNull View rootView) {
    // A view of another type under any of these ids makes its cast throw ClassCastException.
    return new FragmentDeterrenceBinding((ViewStub) rootView.findViewById(R.id.layout_loading_failed),
        (ConstraintLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.deterrence_rv),
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)));
  }

  /** The loading-failed stub, under the name the handlers use. */
  @NonNull
  public ViewStub getViewStub() {
    return layoutLoadingFailed;
  }
}
