/*
 * Inflates diagnosis_fragment and binds a list, an app bar and a text view, using the
 * about_list_view, app_bar and tv_app_version ids, the same three ids AboutFragmentBinding looks
 * up. bind checks them in that order, binds the app bar through PersonCenterAppbarBinding and
 * wraps the views with the root LinearLayout. A missing id ends in a NullPointerException naming
 * it.
 */
package com.module.personcenter.databinding;

import com.module.personcenter.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DiagnosisFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PersonCenterAppbarBinding appbar;

  @NonNull
  public final TextView textView;

  public DiagnosisFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PersonCenterAppbarBinding appbar,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.appbar = appbar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosisFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding is done separately, only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.diagnosis_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosisFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip to the error code with id set to the view that was
    // missing.
    missingId: {
      id = R.id.about_list_view;
      View recyclerViewView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewView == null) {
        break missingId;
      }
      RecyclerView recyclerView = (RecyclerView) recyclerViewView;

      id = R.id.app_bar;
      View appbarView = ViewBindings.findChildViewById(rootView, id);
      if (appbarView == null) {
        break missingId;
      }
      // This nested bind may throw for a missing child of the app bar.
      PersonCenterAppbarBinding appbar = PersonCenterAppbarBinding.bind(appbarView);

      id = R.id.tv_app_version;
      View textViewView = ViewBindings.findChildViewById(rootView, id);
      if (textViewView == null) {
        break missingId;
      }
      TextView textView = (TextView) textViewView;

      return new DiagnosisFragmentBinding((LinearLayout) rootView, recyclerView, appbar, textView);
    }
    // getResourceName returns the full package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
