/*
 * View binding for the exception list screen: a root ConstraintLayout, an app bar, a RecyclerView
 * and a loading-failed ViewStub, each found once by id in bind. getLoadFailedView returns the stub
 * field under a second name.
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

public final class FragmentExceptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FenvaTecAppbarBinding appBar;

  @NonNull
  public final RecyclerView exceptionRv;

  @NonNull
  public final ViewStub layoutLoadingFailed;

  /**
   * The stub comes first and the app bar last, the same order bind passes them in.
   */
  public FragmentExceptionBinding(@NonNull ViewStub layoutLoadingFailed, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView exceptionRv, @NonNull FenvaTecAppbarBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.exceptionRv = exceptionRv;
    this.layoutLoadingFailed = layoutLoadingFailed;
  }

  /**
   * Returns the same object as layoutLoadingFailed, so code using either name sees the same stub,
   * whether or not it has been inflated.
   */
  @NonNull
  public final ViewStub getLoadFailedView() {
    return layoutLoadingFailed;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so that bind receives the layout's own root. The parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.fragment_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExceptionBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout. A wrongly typed view under any id throws
    // ClassCastException.
    return new FragmentExceptionBinding((ViewStub) rootView.findViewById(R.id.layout_loading_failed),
        (ConstraintLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.exception_rv),
        FenvaTecAppbarBinding.bind(rootView.findViewById(R.id.app_bar)));
  }
}
