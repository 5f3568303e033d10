/*
 * Binds the person_center_fragment layout: a ConstraintLayout root holding an app bar, wrapped by
 * PersonCenterAppbarBinding, and a RecyclerView. inflate creates the view and hands it to bind,
 * which looks up app_bar and then person_center_recyclerview and throws NullPointerException
 * naming the first id not found.
 */
package com.module.personcenter.databinding;

import com.module.personcenter.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PersonCenterFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PersonCenterAppbarBinding appbar;

  @NonNull
  public final RecyclerView recyclerView;

  public PersonCenterFragmentBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static PersonCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.person_center_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonCenterFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appbarView = ViewBindings.findChildViewById(rootView, id);
      if (appbarView == null) {
        break missingId;
      }
      // The nested bind runs its own checks, so a view missing inside the app bar raises an error
      // naming that inner id rather than app_bar.
      PersonCenterAppbarBinding appbar = PersonCenterAppbarBinding.bind(appbarView);

      id = R.id.person_center_recyclerview;
      View recyclerViewView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewView == null) {
        break missingId;
      }
      // Throws ClassCastException if the found view is not a RecyclerView; the root cast below
      // fails the same way unless the root is a ConstraintLayout.
      RecyclerView recyclerView = (RecyclerView) recyclerViewView;

      return new PersonCenterFragmentBinding((ConstraintLayout) rootView, appbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
