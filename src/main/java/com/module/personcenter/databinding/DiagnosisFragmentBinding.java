package com.module.personcenter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root with a list, an app bar and a text view. getRoot returns the root
 * given to the constructor.
 */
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
}
