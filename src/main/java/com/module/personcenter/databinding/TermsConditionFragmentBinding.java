/*
 * Binds the terms_condition_fragment layout: a LinearLayout root with an app bar, wrapped by
 * PersonCenterAppbarBinding, and a RecyclerView. Both inflate overloads finish in bind, which
 * looks up app_bar and then terms_list_view and throws NullPointerException naming the first one
 * absent.
 */
package com.module.personcenter.databinding;

import com.module.personcenter.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TermsConditionFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PersonCenterAppbarBinding appbar;

  @NonNull
  public final RecyclerView recyclerView;

  public TermsConditionFragmentBinding(@NonNull LinearLayout rootView,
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
  public static TermsConditionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsConditionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only for layout params; a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.terms_condition_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsConditionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appbarView = ViewBindings.findChildViewById(rootView, id);
      if (appbarView == null) {
        break missingId;
      }
      // A view missing inside the app bar makes this nested bind throw with that inner id, before
      // terms_list_view is ever checked.
      PersonCenterAppbarBinding appbar = PersonCenterAppbarBinding.bind(appbarView);

      id = R.id.terms_list_view;
      View recyclerViewView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewView == null) {
        break missingId;
      }
      // Throws ClassCastException if terms_list_view is not a RecyclerView; the root cast below
      // likewise requires a LinearLayout.
      RecyclerView recyclerView = (RecyclerView) recyclerViewView;

      return new TermsConditionFragmentBinding((LinearLayout) rootView, appbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
